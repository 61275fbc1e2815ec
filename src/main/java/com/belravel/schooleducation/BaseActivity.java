/*
 * Common base for the app's screens: it stores itself in mActivity, fills the shared header views
 * (title, back button, right button) found by id in the subclass's layout, and hides the soft
 * keyboard when a touch reaches the activity. The header setters use the looked-up view without a
 * null check, so the layout must already be set and contain those ids.
 */
package com.belravel.schooleducation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belravel.schooleducation.sys.AppHelper;
import com.belravel.schooleducation.util.ViewUtils;

public class BaseActivity  extends FragmentActivity {

  /**
   * Set in onCreate so that callbacks inside subclasses can refer to the activity.
   */
  public FragmentActivity mActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mActivity=this;
  }

  protected void setHeaderTitle(CharSequence title){
    TextView headerTv=(TextView) this.findViewById(R.id.header_title);
    headerTv.setText(title);
  }
  protected void setHeaderBackBtn(){
    ImageButton imageButton=(ImageButton) this.findViewById(R.id.header_back_btn);
    ViewUtils.visible(imageButton);
    imageButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackBtnClick();
      }
    });
  }
  protected void setHeaderRightBtn(int rightDrawableRes){
    TextView imageButton=(TextView) this.findViewById(R.id.header_right_btn);
    ViewUtils.visible(imageButton);
    imageButton.setBackgroundResource(rightDrawableRes);
  }
  protected void setHeaderRightBtn(CharSequence rightText){
    TextView imageButton=(TextView) this.findViewById(R.id.header_right_btn);
    ViewUtils.visible(imageButton);
    // The text variant always uses the btn_sure background, while the drawable variant takes its
    // background from the caller.
    imageButton.setBackgroundResource(R.drawable.btn_sure);
    imageButton.setText(rightText);
  }

  protected void onBackBtnClick(){
    finish();
  }

  protected AppHelper getAppHelper(){
    return AppHelper.getInstance();
  }

  /**
   * 点击隐藏软键盘
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    InputMethodManager imm= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    // Runs only for touches that no view consumed; a null focus or window token skips the hiding.
    if(getCurrentFocus()!=null&&getCurrentFocus().getWindowToken()!=null){
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
    }
    return super.onTouchEvent(event);
  }
}
