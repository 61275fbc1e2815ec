/*
 * Runs the incoming-document registration screen. On creation it binds views, wires five adapters
 * and asks the server for the sending units, content summaries and document types that fill three
 * spinners. The user picks receivers and files through other activities, whose results arrive in
 * onActivityResult. There, picked files are read into encoded strings and held in two lists shown
 * in grids. The header confirm button calls regist, which copies the form into one shared
 * ReceivedInfo, validates it and hands it to requestData; a successful submission closes the
 * activity.
 */
package com.belravel.schooleducation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.schooleducation.BaseActivity;
import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.ChooseReceiverInfo;
import com.belravel.schooleducation.bean.DictionaryInfo;
import com.belravel.schooleducation.bean.OfficeFileInfo;
import com.belravel.schooleducation.bean.ReceivedInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.sys.IntentRequestCode;
import com.belravel.schooleducation.util.DialogUtil;
import com.belravel.schooleducation.util.File2Code;
import com.belravel.schooleducation.util.GetFileUtil;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.util.ToastUtils;
import com.belravel.schooleducation.webapi.DocumentWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.ReceiveRegisterQueryTask;
import com.belravel.schooleducation.webapi.task.ReceiveRegisterTask;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

//收文登记;
public class ReceiveRegisterActivity extends BaseActivity {
    /**
     * In order, the three spinners hold the sending units, the content summaries and the document
     * types returned by the query in request.
     */
    @Bind(R.id.spinner1)Spinner mSpinner;
    @Bind(R.id.spinner2)Spinner mSpinner2;
    @Bind(R.id.spinner3)Spinner mSpinner3;
    /**
     * Adapters 1 to 3 back the spinners and adapters 4 and 5 back the two file grids. Each is
     * created once in init and later refilled rather than replaced.
     */
    QuickAdapter<DictionaryInfo>mDataQuickAdapter, mDataQuickAdapter2,mDataQuickAdapter3;
    QuickAdapter<OfficeFileInfo> mDataQuickAdapter4,mDataQuickAdapter5;
    @Bind(R.id.symbol_edit) EditText symbolEdit;//文号
    @Bind(R.id.btnConfidentiality)RadioButton btnConfidentiality;//机密;
    @Bind(R.id.btnPriorities) RadioButton btnPriorities;//急件;
    @Bind(R.id.choose_people_text)TextView choosePeopleText;
    @Bind(R.id.btn_choose_colleague)Button btnChooseColleague;
    /**
     * Receivers picked in the colleague screen. onActivityResult replaces the whole list, and it
     * can become null there if the result carries no list, which regist checks for.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos=new ArrayList<>();
    @Bind(R.id.title_edit)EditText titleEdit;//标题;
    @Bind(R.id.add_file_text)GridView addFileText;
    @Bind(R.id.btnContributions)Button btnContributions;//上传文件;
    @Bind(R.id.accessory_text)GridView accessoryText;
    @Bind(R.id.btn_choose_accessory)TextView btnChooseAccessory;//上传附件;
    /**
     * recieveFiles holds at most one main document and files at most three attachments. Adapter 4
     * or 5 mirrors each list, and regist reads the lists, not the adapters.
     */
    List<OfficeFileInfo> recieveFiles=new ArrayList<>();
    List<OfficeFileInfo> files=new ArrayList<>();
    /**
     * A single request object reused across submit attempts; regist overwrites its fields each
     * time before sending.
     */
    ReceivedInfo received=new ReceivedInfo();
    @Bind(R.id.rgCenter)RadioGroup rgCenter;//机要;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_register);
        // Views must be bound before init, which uses the bound fields at once. request comes last
        // so the adapters already exist when the response arrives.
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("收文登记");
        setHeaderRightBtn("确定");
        init();
        request();
    }

    /**
     * Checks both radio buttons by default, so a form sent untouched is marked confidential and
     * urgent. Then it wires the five adapters.
     */
    void init() {
        btnConfidentiality.setChecked(true);
        btnPriorities.setChecked(true);
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text) {
                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {
                    helper.setText(R.id.text, item.s_val);
                }
                // Spinner rejects an adapter that reports more than one view type, so each spinner
                // adapter pins the count to 1.
                @Override
                public int getViewTypeCount() {
                    return 1;
                }
            };
        }
        mSpinner.setAdapter(mDataQuickAdapter);

        if (mDataQuickAdapter2 == null) {
            mDataQuickAdapter2 = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text2) {
                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {
                    helper.setText(R.id.text, item.s_val);
                }
                @Override
                public int getViewTypeCount() {
                    return 1;
                }
            };
        }
        mSpinner2.setAdapter(mDataQuickAdapter2);

        if (mDataQuickAdapter3 == null) {
            mDataQuickAdapter3 = new QuickAdapter<DictionaryInfo>(mActivity, R.layout.item_text3) {
                @Override
                protected void convert(BaseAdapterHelper helper, DictionaryInfo item) {
                    helper.setText(R.id.text, item.s_val);
                }
                @Override
                public int getViewTypeCount() {
                    return 1;
                }
            };
        }
        mSpinner3.setAdapter(mDataQuickAdapter3);
        if (mDataQuickAdapter4 == null) {
            mDataQuickAdapter4 = new QuickAdapter<OfficeFileInfo>(mActivity,R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, OfficeFileInfo item) {
                    helper.setText(R.id.name_text,item.getFileName());
                }
            };
        }
        addFileText.setAdapter(mDataQuickAdapter4);
        // Tapping a file in the grid deletes it: the same object is removed from the backing list
        // and from the adapter, so the two stay in step.
        addFileText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OfficeFileInfo fileInfo= mDataQuickAdapter4.getItem(position);
                recieveFiles.remove(fileInfo);
                mDataQuickAdapter4.remove(fileInfo);
            }
        });
        if (mDataQuickAdapter5 == null) {
            mDataQuickAdapter5 = new QuickAdapter<OfficeFileInfo>(mActivity,R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, OfficeFileInfo item) {
                    helper.setText(R.id.name_text,item.getFileName());
                }
            };
        }
        accessoryText.setAdapter(mDataQuickAdapter5);
        accessoryText.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OfficeFileInfo fileInfo= mDataQuickAdapter5.getItem(position);
                files.remove(fileInfo);
                mDataQuickAdapter5.remove(fileInfo);
            }
        });
    }

    /**
     * Swaps the first spinner's items for the query result. notifyData2 and notifyData3 do the
     * same for the other two spinners.
     */
    void notifyData(List<DictionaryInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    void notifyData2(List<DictionaryInfo> resultList) {
        mDataQuickAdapter2.replaceAll(resultList);
        mDataQuickAdapter2.notifyDataSetChanged();
    }

    void notifyData3(List<DictionaryInfo> resultList) {
        mDataQuickAdapter3.replaceAll(resultList);
        mDataQuickAdapter3.notifyDataSetChanged();
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: number,
     * spinner selections, receivers, title, then main document. Fields on received are filled as
     * each check passes, so a rejected attempt leaves some of them set until the next attempt
     * overwrites them.
     */
    void regist(){
        received.empId=getAppHelper().getUserId();
        received.symbol=symbolEdit.getText().toString();//文号
        if (MyTextUtils.isBlank(received.symbol)) {
            ToastUtils.show(mActivity, "请输入文号");
            return;
        }
        // A spinner reports a negative position when nothing is selected, which happens while its
        // adapter is empty, for example when the query in request failed or has not yet returned.
        // Checking all three here keeps the getItem calls below in range.
        if (mSpinner.getSelectedItemPosition()<0||mSpinner2.getSelectedItemPosition()<0||mSpinner3.getSelectedItemPosition()<0){
            ToastUtils.show(mActivity, "选项加载失败，请稍后重试");
            return;
        }
        received.unit=mDataQuickAdapter.getItem(mSpinner.getSelectedItemPosition()).s_val.toString();//来文单位
        if (btnConfidentiality.isChecked()){//机密;
            received.confidentiality="机密";
        }else {
            received.confidentiality="非机密";
        }
        // A checked urgent button sends priorities = 1; an unchecked one sends 2.
        if (btnPriorities.isChecked()){//急件;
            received.priorities=1;
        }else {
            received.priorities=2;
        }
        // The null case covers a picker result that carried no list.
        if (chooseReceiverInfos==null||chooseReceiverInfos.size()<=0){
            ToastUtils.show(mActivity, "请选择查看人");
            return;
        }else {
            System.out.println("=============");
        }

        received.presentation=mDataQuickAdapter2.getItem(mSpinner2.getSelectedItemPosition()).s_val;//内容概要;
        received.title=titleEdit.getText().toString();
        if (MyTextUtils.isBlank(received.title)) {
            ToastUtils.show(mActivity, "请输入标题");
            return;
        }
        received.receivedType=mDataQuickAdapter3.getItem(mSpinner3.getSelectedItemPosition()).s_val;//收文类型;
        // Each list becomes an array of name-and-content objects, and an empty attachment list
        // yields an empty array.
        received.contributions=fileToArray(recieveFiles);//稿件
        received.accessory=fileToArray(files);//附件
        received.choice_ids=chooseReceiverInfos;//查看人
        // This check runs after the arrays are built, so when it fails, received already holds an
        // empty contributions array.
        if (recieveFiles.size()==0){
            ToastUtils.show(mActivity, "请选择文稿");
            return;
        }
        requestData();
    }

    /**
     * Builds one JSON object per file, in list order, with the keys fileName and streamByte. Two
     * files give a two-element array and no files give [].
     */
    public JSONArray fileToArray(List<OfficeFileInfo> fileInfos) {
        JSONArray jsonArray = new JSONArray();
        for (OfficeFileInfo fileInfo : fileInfos) {
            JSONObject jo = new JSONObject();
            jo.put("fileName", fileInfo.getFileName());
            jo.put("streamByte", fileInfo.getStreamByte());
            jsonArray.add(jo);
        }
        Log.d("ReceiveRegister",jsonArray.toString());
        return jsonArray;
    }

    /**
     * Loads the three option lists once at creation. The failure and error callbacks do nothing
     * and leave the spinners empty, which regist then reports as a loading failure.
     */
    void request() {
        DocumentWebService.getInstance().queryReceiveRegister(true, new MyAppServerTaskCallback<ReceiveRegisterQueryTask.QueryParams, ReceiveRegisterQueryTask.BodyJO, ReceiveRegisterQueryTask.ResJO>() {
            @Override
            public void onSuccess(ReceiveRegisterQueryTask.QueryParams queryParams, ReceiveRegisterQueryTask.BodyJO bodyJO, ReceiveRegisterQueryTask.ResJO resJO) {
                notifyData(resJO.result.listUnit);
                notifyData2(resJO.result.listCon);
                notifyData3(resJO.result.listType);
            }
            @Override
            public void onFailure(ReceiveRegisterQueryTask.QueryParams queryParams, ReceiveRegisterQueryTask.BodyJO bodyJO, ReceiveRegisterQueryTask.ResJO resJO) {
            }
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Shows a progress dialog and sends received. Every callback cancels the dialog; success also
     * closes the screen, and an error closes the dialog without any message.
     */
    void requestData() {
        final Dialog dialog=DialogUtil.getLoadDialog(mActivity,"登记中");
        dialog.show();
        DocumentWebService.getInstance().doReceiveRegister(true, received, new MyAppServerTaskCallback<ReceiveRegisterTask.QueryParams, ReceiveRegisterTask.BodyJO, ReceiveRegisterTask.ResJO>() {
            @Override
            public void onSuccess(ReceiveRegisterTask.QueryParams queryParams, ReceiveRegisterTask.BodyJO bodyJO, ReceiveRegisterTask.ResJO resJO) {
                ToastUtils.show(mActivity, "登记成功");
                dialog.cancel();
                finish();
            }

            @Override
            public void onFailure(ReceiveRegisterTask.QueryParams queryParams, ReceiveRegisterTask.BodyJO bodyJO, ReceiveRegisterTask.ResJO resJO) {
                ToastUtils.show(mActivity, "登记失败");
                dialog.cancel();
            }

            @Override
            public void onError(Throwable throwable) {
                dialog.cancel();
            }
        });
    }

    @OnClick(R.id.header_right_btn) void doSure(){
        regist();
    }

    //选择同事
    @OnClick(R.id.btn_choose_colleague)
    void toChooseColleague() {
        ActivityNav.startChooseColleague(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The person picker's result replaces the receiver list. At most the first six names are
        // shown, comma separated: eight receivers display as six names with five commas, while all
        // eight are sent.
        if (requestCode==IntentRequestCode.REQUEST_CHOOSE_PERSON&&resultCode==RESULT_OK){
            chooseReceiverInfos= (ArrayList<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
            if (choosePeopleText==null||chooseReceiverInfos==null)return;
            int len=chooseReceiverInfos.size();
            if (len>6){
                len=6;
            }
            StringBuilder choosePersonSb=new StringBuilder();
            for (int i=0;i<len;i++){
                choosePersonSb.append(chooseReceiverInfos.get(i).name);
                if (i<len-1){
                    choosePersonSb.append(",");
                }
            }
            choosePeopleText.setText(choosePersonSb.toString());
        }else if (requestCode==1005&&resultCode==RESULT_OK){
            Uri uri=data.getData();
            File file = null;
            try {
                file = new File(GetFileUtil.getPath(mActivity, uri));
                String code = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(code);
                OfficeFileInfo fileInfo=new OfficeFileInfo();
                fileInfo.setStreamByte(code);
                fileInfo.setFileName(file.getName());
                recieveFiles.clear();
                recieveFiles.add(fileInfo);
                mDataQuickAdapter4.clear();
                mDataQuickAdapter4.add(fileInfo);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "文件读取失败");
            }
            System.out.println();
        }else if (requestCode==1006&&resultCode==RESULT_OK){
            Uri uri=data.getData();
            try {
                OfficeFileInfo fileInfo=new OfficeFileInfo();
                File file = new File(GetFileUtil.getPath(mActivity, uri));
                String code = File2Code.encodeBase64File(GetFileUtil.getPath(mActivity, uri));
                System.out.println(code);
                fileInfo.setStreamByte(code);
                fileInfo.setFileName(file.getName());
                if (files.size()<3){
                    files.add(fileInfo);
                    mDataQuickAdapter5.add(fileInfo);
                }else {
                    DialogUtil.show(mActivity,"提醒","最多上传三个附件");
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(mActivity, "附件读取失败");
            }
            System.out.println();
        }
    }

    @OnClick(R.id.btnContributions)
    void addFile() {
        showFileChooser();
    }
    @OnClick(R.id.btn_choose_accessory)
    void addAccessoryFile() {
        showFileChooserMfile();
    }

    /**
     * Asks any app that can open a document of any type to return one, offered through a chooser.
     * Request code 1005 routes the result to the main-document branch of onActivityResult. If no
     * app can handle the request, a toast asks the user to install a file manager.
     */
    private void showFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1005);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Same picker as showFileChooser, but request code 1006 sends the result to the attachment
     * branch.
     */
    private void showFileChooserMfile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1006);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mActivity, "请安装文件管理器", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the byte count that FileInputStream.available reports for an existing file, or 0
     * after printing a message when the file does not exist. The stream is closed in finally even
     * if available throws.
     */
    public  long getFileSizes(File f) throws Exception{
        long s=0;
        if(f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            try {
                s= fis.available();
            } finally {
                fis.close();
            }
        }
        else{
            System.out.println("文件不存在");
        }
        return s;
    }

}
