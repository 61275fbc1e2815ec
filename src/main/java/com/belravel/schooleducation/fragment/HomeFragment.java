/*
 * Shows the home grid of module tiles. onCreateView builds the grid and its adapter and shows just
 * the app centre tile. Each onResume asks HomeWebService for the enabled module list and replaces
 * the tiles with it. notifyData always appends a locally built app centre tile after the server's
 * entries, so the grid is never empty. Tapping a tile passes its HomeListInfo to startModule,
 * which switches on the identifier to pick an ActivityNav launcher.
 */
package com.belravel.schooleducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.belravel.schooleducation.R;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.sys.ActivityNav;
import com.belravel.schooleducation.util.ImageLoaderHelper;
import com.belravel.schooleducation.util.MyTextUtils;
import com.belravel.schooleducation.webapi.HomeWebService;
import com.belravel.schooleducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.schooleducation.webapi.task.HomeListTask;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: a tile for each module the user has enabled, with its count as a badge, and a last tile
 * for the app centre. A tile starts its module with the tile's name as the screen title.
 */
public class HomeFragment extends BaseFragment {

    /**
     * identifier of the app centre tile, which the fragment adds itself.
     */
    static final String APP_CENTRE = "appCentre";

    /**
     * Found in onCreateView before initDataAdapter runs, because that method sets the adapter and
     * click listener on it.
     */
    GridView mHomeGridView;

    /**
     * Shared by the grid and the click listener. The listener looks tiles up by position in it, so
     * a position always maps to the tile shown there.
     */
    QuickAdapter<HomeListInfo> mDataQuickAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        setHeaderTitle(rootView, "首页");
        mHomeGridView = (GridView) rootView.findViewById(R.id.home_grid_view);
        // Must follow the findViewById above; initDataAdapter dereferences mHomeGridView.
        initDataAdapter();
        // An empty list, so until the first response arrives the grid holds only the app centre
        // tile.
        notifyData(new ArrayList<HomeListInfo>());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app centre may have enabled or disabled modules meanwhile.
        requestData();
    }

    void initDataAdapter() {
        mDataQuickAdapter = new QuickAdapter<HomeListInfo>(getActivity(), R.layout.home_fragment_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, HomeListInfo item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                // A non-blank icon URL is loaded as a remote image. Otherwise the drawable id in
                // image is used, which is how the app centre tile gets its picture.
                if (MyTextUtils.isNotBlank(item.icon)) {
                    ImageLoaderHelper.displayImage(item.icon, imageView);
                } else {
                    imageView.setImageResource(item.image);
                }
                helper.setText(R.id.name_text, item.name);
                // The badge shows only for a non-blank count other than the exact text "0". For
                // example "3" shows, while "0", null and "  " hide it.
                boolean hasCount = MyTextUtils.isNotBlank(item.count) && !"0".equals(item.count);
                helper.setVisible(R.id.count_text, hasCount);
                // Set on every bind, hidden or not, so a recycled row's text is always the current
                // item's.
                helper.setText(R.id.count_text, item.count);
            }
        };
        mHomeGridView.setAdapter(mDataQuickAdapter);
        mHomeGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list, whose last entry is the appended app
                // centre tile.
                startModule(mDataQuickAdapter.getItem(position));
            }
        });
    }

    public void requestData() {
        // On success the response's result.enable list becomes the tiles. onFailure and onError do
        // nothing, so the grid keeps what it showed before.
        HomeWebService.getInstance().queryHomeList(true, new MyAppServerTaskCallback<HomeListTask.QueryParams, HomeListTask.BodyJO, HomeListTask.ResJO>() {
            @Override
            public void onSuccess(HomeListTask.QueryParams queryParams, HomeListTask.BodyJO bodyJO, HomeListTask.ResJO resJO) {
                notifyData(resJO.result.enable);
            }

            @Override
            public void onFailure(HomeListTask.QueryParams queryParams, HomeListTask.BodyJO bodyJO, HomeListTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Copies the given list so the appended tile never lands in the caller's list. For example, 3
     * enabled modules give 4 tiles, with the app centre at index 3. replaceAll then swaps out the
     * adapter's whole contents.
     */
    void notifyData(List<HomeListInfo> enableList) {
        List<HomeListInfo> tiles = new ArrayList<>(enableList);
        HomeListInfo appCentre = new HomeListInfo();
        // The value startModule matches in its APP_CENTRE case.
        appCentre.identifier = APP_CENTRE;
        appCentre.name = "应用中心";
        appCentre.image = R.drawable.ic_add_norml;
        tiles.add(appCentre);
        mDataQuickAdapter.replaceAll(tiles);
    }

    /**
     * Picks the module's launcher by the tile's identifier.
     */
    void startModule(HomeListInfo item) {
        // The tile's name becomes the started screen's title; the integralstore launcher does not
        // take it.
        String title = item.name;
        // String.valueOf turns a null identifier into "null" instead of letting the string switch
        // throw. "null" matches no case, so tapping such a tile starts nothing, as does any
        // unknown identifier.
        switch (String.valueOf(item.identifier)) {
            case "document":
                ActivityNav.startDocument(mActivity, title);
                break;
            case "workplan":
                ActivityNav.startWorkPlan(mActivity, title);
                break;
            case "departmentnews":
                ActivityNav.startDepartmentNews(mActivity, title);
                break;
            case "watchplan":
                ActivityNav.startWatchPlan(mActivity, title);
                break;
            case "repairs":
                ActivityNav.startRepairs(mActivity, title);
                break;
            case "cloudplate":
                ActivityNav.startCloudPlateFileListActivity(mActivity, title);
                break;
            case "email":
                ActivityNav.startEmail(mActivity, title);
                break;
            case "schoolnews":
                ActivityNav.startSchoolNews(mActivity, title);
                break;
            case "inform":
                ActivityNav.startInformAnnouncement(mActivity, title);
                break;
            case "schoolcalendar":
                ActivityNav.startSchoolCalendar(mActivity, title);
                break;
            case "principal":
                ActivityNav.startPrincipalRecommendation(mActivity, title);
                break;
            case "scheduble":
                ActivityNav.startPersonScheduble(mActivity, title);
                break;
            case "report":
                ActivityNav.startReportMessage(mActivity, title);
                break;
            case "checkon":
                ActivityNav.startCheckonList(mActivity, title);
                break;
            case "exam":
                ActivityNav.startExamList(mActivity, title);
                break;
            case "integralstore":
                // The only launcher here that receives no title.
                ActivityNav.startIntegralStore(mActivity);
                break;
            // Usable as a case label because APP_CENTRE is a compile-time constant.
            case APP_CENTRE:
                ActivityNav.startHomeListActivity(mActivity, title);
                break;
        }
    }
}
