/*
 * Static launch helpers for the app's screens. Each method builds an explicit Intent for one fixed
 * activity class and stores each argument as an extra under a literal string key. It then hands
 * the Intent to the calling activity. Nothing is kept between calls, so the only contract with
 * each target is the key string plus the value type, which the started screen must read back with
 * the same key and a matching getter. Most helpers use startActivity. The pickers, the template
 * chooser and the two duty editors use startActivityForResult with an IntentRequestCode constant,
 * so their answers return to the caller's onActivityResult. Several helpers target the same class
 * and differ only in which extras they set.
 */
package com.belravel.schooleducation.sys;

import android.app.Activity;
import android.content.Intent;

import com.belravel.schooleducation.HomeActivity;
import com.belravel.schooleducation.LoginActivity;
import com.belravel.schooleducation.activity.AcceptedWorkPlanDetailsActivity;
import com.belravel.schooleducation.activity.AccessoryActivity;
import com.belravel.schooleducation.activity.AddColleagueGroupActivity;
import com.belravel.schooleducation.activity.AddContactsActivity;
import com.belravel.schooleducation.activity.AddContactsListActivity;
import com.belravel.schooleducation.activity.AddDutyActivity;
import com.belravel.schooleducation.activity.AddDutyModifyActivity;
import com.belravel.schooleducation.activity.AddGroupActivity;
import com.belravel.schooleducation.activity.AddRepairsActivity;
import com.belravel.schooleducation.activity.AddSchedubleActivity;
import com.belravel.schooleducation.activity.AllRepairsDetailsActivity;
import com.belravel.schooleducation.activity.AnnouncementDetailsActivity;
import com.belravel.schooleducation.activity.AnnouncementPublishActivity;
import com.belravel.schooleducation.activity.AnnouncementQueryActivity;
import com.belravel.schooleducation.activity.ChatActivity;
import com.belravel.schooleducation.activity.CheckLineChart;
import com.belravel.schooleducation.activity.CheckonListActivity;
import com.belravel.schooleducation.activity.CheckonQueryActivity;
import com.belravel.schooleducation.activity.ChoiceTemplateActivity;
import com.belravel.schooleducation.activity.ChooseGroupAndColleagueActivity;
import com.belravel.schooleducation.activity.ChooseWatchActivity;
import com.belravel.schooleducation.activity.ColleagueActivity;
import com.belravel.schooleducation.activity.ColleagueGroupManageActivity;
import com.belravel.schooleducation.activity.ColleagueUpdateGroupActivity;
import com.belravel.schooleducation.activity.ContactsSeekActivity;
import com.belravel.schooleducation.activity.DepartmentNewsActivity;
import com.belravel.schooleducation.activity.DiscussionGroupMemberActivity;
import com.belravel.schooleducation.activity.DisposeFlowActivity;
import com.belravel.schooleducation.activity.DocumentActivity;
import com.belravel.schooleducation.activity.DutyDetailsActivity;
import com.belravel.schooleducation.activity.EmailActivity;
import com.belravel.schooleducation.activity.EmailDetailsActivity;
import com.belravel.schooleducation.activity.EmailDetailsCaoActivity;
import com.belravel.schooleducation.activity.EmailOutDetailsActivity;
import com.belravel.schooleducation.activity.ExamFileListActivity;
import com.belravel.schooleducation.activity.ExamListActivity;
import com.belravel.schooleducation.activity.FilePreviewActivity;
import com.belravel.schooleducation.activity.FriendDataActivity;
import com.belravel.schooleducation.activity.GroupDataActivity;
import com.belravel.schooleducation.activity.GroupManageActivity;
import com.belravel.schooleducation.activity.GroupMemberActivity;
import com.belravel.schooleducation.activity.GroupMemberManageActivity;
import com.belravel.schooleducation.activity.HomeListActivity;
import com.belravel.schooleducation.activity.HomeListDetailsActivity;
import com.belravel.schooleducation.activity.InformAnnouncementActivity;
import com.belravel.schooleducation.activity.InformDetailsActivity;
import com.belravel.schooleducation.activity.IntegralExchangeActivity;
import com.belravel.schooleducation.activity.IntegralListActivity;
import com.belravel.schooleducation.activity.IntegralListDetailsActivity;
import com.belravel.schooleducation.activity.IntegralStoreActivity;
import com.belravel.schooleducation.activity.LateClassActivity;
import com.belravel.schooleducation.activity.LateGradeActivity;
import com.belravel.schooleducation.activity.LateGradeTwoActivity;
import com.belravel.schooleducation.activity.LatePersonActivity;
import com.belravel.schooleducation.activity.MyReceivedRepairsDetailsActivity;
import com.belravel.schooleducation.activity.MyRepairsDetailsActivity;
import com.belravel.schooleducation.activity.NewsDetailsActivity;
import com.belravel.schooleducation.activity.NewsDetailsCheckActivity;
import com.belravel.schooleducation.activity.PersonModifyDataActivity;
import com.belravel.schooleducation.activity.PersonModifyEmailActivity;
import com.belravel.schooleducation.activity.PersonModifyPasswordActivity;
import com.belravel.schooleducation.activity.PersonSchedubleActivity;
import com.belravel.schooleducation.activity.PersonSchedubleDetailsActivity;
import com.belravel.schooleducation.activity.PersonSchedubleupDateActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationDetailsActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationDetailsQueryActivity;
import com.belravel.schooleducation.activity.PrincipalRecommendationPublishActivity;
import com.belravel.schooleducation.activity.QueryClassActivity;
import com.belravel.schooleducation.activity.QueryGradeActivity;
import com.belravel.schooleducation.activity.QueryGradeTwoActivity;
import com.belravel.schooleducation.activity.QueryPersonActivity;
import com.belravel.schooleducation.activity.QunManagerActivity;
import com.belravel.schooleducation.activity.QunUpdateGroupActivity;
import com.belravel.schooleducation.activity.ReceiveDetailActivity;
import com.belravel.schooleducation.activity.ReceiveRegisterActivity;
import com.belravel.schooleducation.activity.RepairsActivity;
import com.belravel.schooleducation.activity.RepairsDisposeFlowActivity;
import com.belravel.schooleducation.activity.RepairsStatisticsActivity;
import com.belravel.schooleducation.activity.ReplyMailActivity;
import com.belravel.schooleducation.activity.ReportAddActivity;
import com.belravel.schooleducation.activity.ReportAmendActivity;
import com.belravel.schooleducation.activity.ReportDetailActivity;
import com.belravel.schooleducation.activity.ReportHandedActivity;
import com.belravel.schooleducation.activity.ReportHistoryActivity;
import com.belravel.schooleducation.activity.ReportMessageActivity;
import com.belravel.schooleducation.activity.SchoolCalendarActivity;
import com.belravel.schooleducation.activity.SchoolCalendarAllActivity;
import com.belravel.schooleducation.activity.SchoolCalendarDetailsActivity;
import com.belravel.schooleducation.activity.SchoolCalendarPublishActivity;
import com.belravel.schooleducation.activity.SchoolCalendarUpdateActivity;
import com.belravel.schooleducation.activity.SchoolNewsActivity;
import com.belravel.schooleducation.activity.SchoolNewsAddActivity;
import com.belravel.schooleducation.activity.SchoolNewsCheckActivity;
import com.belravel.schooleducation.activity.ScoreDetailActivity;
import com.belravel.schooleducation.activity.ScoreFileListActivity;
import com.belravel.schooleducation.activity.SearchContactsActivity;
import com.belravel.schooleducation.activity.SearchFriendActivity;
import com.belravel.schooleducation.activity.SearchGroupActivity;
import com.belravel.schooleducation.activity.SendDetailActivity;
import com.belravel.schooleducation.activity.SendMessageActivity;
import com.belravel.schooleducation.activity.SentWorkPlanDetailsActivity;
import com.belravel.schooleducation.activity.SetGroupActivity;
import com.belravel.schooleducation.activity.SetTemplateTimeActivity;
import com.belravel.schooleducation.activity.SetWorkPlanActivity;
import com.belravel.schooleducation.activity.StatisicsGradeActivity;
import com.belravel.schooleducation.activity.StatisicsGradeTwoActivity;
import com.belravel.schooleducation.activity.StatisticsClassActivity;
import com.belravel.schooleducation.activity.StatisticsPersonActivity;
import com.belravel.schooleducation.activity.TranspondMailActivity;
import com.belravel.schooleducation.activity.VerifyMessageActivity;
import com.belravel.schooleducation.activity.WatchPlanActivity;
import com.belravel.schooleducation.activity.WatchPlanCreateActivity;
import com.belravel.schooleducation.activity.WatchPlanDetailsActivity;
import com.belravel.schooleducation.activity.WatchPlanModifyActivity;
import com.belravel.schooleducation.activity.WatchPlanQueryActivity;
import com.belravel.schooleducation.activity.WatchPlanStatisticsActivity;
import com.belravel.schooleducation.activity.WatchPlanStatisticsDetailsActivity;
import com.belravel.schooleducation.activity.WorkPlanActivity;
import com.belravel.schooleducation.activity.WriteMailActivity;
import com.belravel.schooleducation.activity.WriteReportActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileFriendShareListActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileListActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateFileShareListActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateMoveActivity;
import com.belravel.schooleducation.activity.cloud.CloudPlateRenameActivity;
import com.belravel.schooleducation.activity.cloud.CreateFolderActivity;
import com.belravel.schooleducation.activity.cloud.PasswordSettingActivity;
import com.belravel.schooleducation.bean.ContactMemberInfo;
import com.belravel.schooleducation.bean.ExamInfo;
import com.belravel.schooleducation.bean.HomeListInfo;
import com.belravel.schooleducation.bean.MailInfo;
import com.belravel.schooleducation.bean.PersonSchedubleInfo;
import com.belravel.schooleducation.bean.ScoreFileInfo;
import com.belravel.schooleducation.bean.WatchInfo;
import com.galleno.imagechooser.ui.ImageMainActivity;

import java.util.ArrayList;

/**
 * Holds no state; every member is a public static method taking the launching Activity first, so
 * calls are independent of each other and may happen in any order. A null activity fails inside
 * the Intent constructor before anything is started, and a target class that is not registered in
 * the manifest makes startActivity throw ActivityNotFoundException.
 */
public class ActivityNav {

    /**
     * Bare launch with no extras and no flags. Whether the screens below stay on the back stack
     * depends on the manifest launch mode and on whether the caller finishes itself after this
     * returns.
     */
    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same shape as the login launcher: no extras, no flags. Under the default launch mode, each
     * call adds another instance on top of the caller, so repeated calls can stack home screens
     * unless the manifest or the caller prevents it.
     */
    public static void startHomeActivity(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The header text travels under "title", the key every list-style launcher in this class uses
     * for its header. A null headerTitle is stored as null, and the receiver's
     * getStringExtra("title") then returns null rather than failing.
     */
    public static void startHomeListActivity(Activity activity, String headerTitle) {
        Intent intent = new Intent(activity, HomeListActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    /**
     * The bean goes through whichever putExtra overload its type matches (Parcelable or
     * Serializable). Extras are marshalled when the Intent is sent, so the started screen works on
     * a rebuilt copy, and changes it makes never reach the caller's homeListInfo instance.
     */
    public static void startHomeListDetailsActivity(Activity activity, HomeListInfo homeListInfo) {
        Intent intent = new Intent(activity, HomeListDetailsActivity.class);
        intent.putExtra("homeInfo", homeListInfo);
        activity.startActivity(intent);
    }

    /**
     * The URL is stored under "loadUrl". startAccessoryActivity and startWriteReport reuse that
     * exact key name for their own targets, so a URL string prepared for one of these launchers
     * can be passed to the others without change.
     */
    public static void startFilePreview(Activity activity, String loadUrl) {
        Intent intent = new Intent(activity, FilePreviewActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        activity.startActivity(intent);
    }

    /**
     * 后勤报修
     */
    public static void startRepairs(Activity activity, String headerTitle) {
        // Only the header text is passed, under the shared "title" key; no repair id or filter
        // travels with this Intent.
        Intent intent = new Intent(activity, RepairsActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    /**
     * No extras, and the screen is started with startActivity rather than for a result. Nothing
     * the add screen produces comes back to this caller through onActivityResult, so a caller that
     * wants fresh data must reload by other means, for example in onResume.
     */
    public static void startAddRepairs(Activity activity) {
        Intent intent = new Intent(activity, AddRepairsActivity.class);
        activity.startActivity(intent);
    }

    //我的报修详情
    public static void startMyRepairsDetails(Activity activity, String repairsId) {
        // The id is a String under "repairsId". startAllRepairsDetails,
        // startMyReceivedRepairsDetails and startRepairsDisposeFlow use the identical key and
        // type, so one repair id string can be handed to any of those four screens unchanged.
        Intent intent = new Intent(activity, MyRepairsDetailsActivity.class);
        intent.putExtra("repairsId", repairsId);
        activity.startActivity(intent);
    }

    //全部报修详情
    public static void startAllRepairsDetails(Activity activity, String repairsId) {
        // Same key and type as the "my repairs" detail launcher; only the target class differs, so
        // the choice of screen is made entirely by which helper the caller picks.
        Intent intent = new Intent(activity, AllRepairsDetailsActivity.class);
        intent.putExtra("repairsId", repairsId);
        activity.startActivity(intent);
    }

    /**
     * Besides the id, state is put here as a String under "state". startReceiveDispose,
     * startSendDispose and the two work-plan detail launchers put an int under that same key name,
     * so each receiver must use the getter for its own launcher; getIntExtra on this String value
     * would return the default instead of the value.
     */
    public static void startMyReceivedRepairsDetails(Activity activity, String repairsId, String state) {
        Intent intent = new Intent(activity, MyReceivedRepairsDetailsActivity.class);
        intent.putExtra("repairsId", repairsId);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    /**
     * 我的报修查看办理流程
     */
    public static void startRepairsDisposeFlow(Activity activity, String repairsId) {
        // Takes the same repairsId string as the detail launchers, so a caller can open the detail
        // screen and this flow screen for one record without converting the id.
        Intent intent = new Intent(activity, RepairsDisposeFlowActivity.class);
        intent.putExtra("repairsId", repairsId);
        activity.startActivity(intent);
    }

    /**
     * 后勤报修统计
     */
    public static void startRepairsStatistics(Activity activity) {
        // Bare launch: no date range, id or filter is carried by this Intent.
        Intent intent = new Intent(activity, RepairsStatisticsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 添加日程安排的项目
     */
    public static void startAddSchedubleActivity(Activity activity) {
        // Started with startActivity, not for a result, so adding an item here produces no
        // onActivityResult callback in the caller; any list refresh after returning has to be
        // triggered some other way.
        Intent intent = new Intent(activity, AddSchedubleActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    // 首页->事务处理
    // ============================================================

    // 文档
    public static void startDocument(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra; nothing identifies a particular document.
        Intent intent = new Intent(activity, DocumentActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 工作计划
    public static void startWorkPlan(Activity activity, String headerTitle) {
        // Passes only "title". SetWorkPlanActivity and the two work-plan detail screens are
        // reached through their own helpers further down, with workId, checkId and an int state.
        Intent intent = new Intent(activity, WorkPlanActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 部门新闻
    public static void startDepartmentNews(Activity activity, String headerTitle) {
        // Sets "title". startDepartmentlNewsActivity opens the same DepartmentNewsActivity without
        // any extras, so getStringExtra("title") returns null when the screen is entered that way;
        // the receiver must tolerate both entries.
        Intent intent = new Intent(activity, DepartmentNewsActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // ============================================================
    // 首页->积分商城
    // ============================================================

    // 积分商城
    public static void startIntegralStore(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, IntegralStoreActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    // 图片选择器
    // ============================================================

    // 相机相册选择器
    public static void startImageChooseActivity(Activity activity) {
        Intent intent = new Intent(activity, ImageMainActivity.class);
        // The picker's answer comes back to this activity's onActivityResult with request code
        // 1002. Codes are compared only within the activity that started the request, so they
        // need to be unique only among that caller's own requests.
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_IMAGE_CHOOSE);
    }

    // ============================================================
    // 云盘
    // ============================================================

    // 文件列表
    public static void startCloudPlateFileListActivity(Activity activity, String headerTitle) {
        // Only the header text under "title" is sent; no folder id is passed, unlike
        // startCloudPlateCreateFolderActivity, which needs a parent id.
        Intent intent = new Intent(activity, CloudPlateFileListActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 所有分享
    public static void startCloudPlateFileShareListActivity(Activity activity) {
        // Bare launch. The per-person variant below adds a "uid" extra and targets a different
        // class.
        Intent intent = new Intent(activity, CloudPlateFileShareListActivity.class);
        activity.startActivity(intent);
    }

    // 某人所分享文件列表
    public static void startCloudPlateFileFriendShareListActivity(Activity activity, String uid) {
        // The owner's id is a String under "uid". A null uid is stored as null, and the receiver
        // then sees null from getStringExtra("uid").
        Intent intent = new Intent(activity, CloudPlateFileFriendShareListActivity.class);
        intent.putExtra("uid", uid);
        activity.startActivity(intent);
    }

    // 新建文件夹
    public static void startCloudPlateCreateFolderActivity(Activity activity, String parentId) {
        // parentId is stored under "fileParentId", not under the parameter name. Receivers look
        // extras up by key string alone, so reading "parentId" would find nothing.
        Intent intent = new Intent(activity, CreateFolderActivity.class);
        intent.putExtra("fileParentId", parentId);
        activity.startActivity(intent);
    }

    // 重命名
    public static void startRenameActivity(Activity activity, String plateId, String plateName, String plateType) {
        // All three values are Strings under keys equal to their parameter names, including
        // plateType. A receiver that reads the type with getIntExtra would get its default instead
        // of the value.
        Intent intent = new Intent(activity, CloudPlateRenameActivity.class);
        intent.putExtra("plateId", plateId);
        intent.putExtra("plateName", plateName);
        intent.putExtra("plateType", plateType);
        activity.startActivity(intent);
    }

    // 移动
    public static void startCloudPlateMoveActivity(Activity activity) {
        // This Intent carries no file id, folder id or selection.
        Intent intent = new Intent(activity, CloudPlateMoveActivity.class);
        activity.startActivity(intent);
    }

    // 密码设置
    public static void startPasswordSettingActivity(Activity activity, String plateId) {
        // plateId uses the same key as the rename launcher, so a plate id string taken from a list
        // row fits both screens.
        Intent intent = new Intent(activity, PasswordSettingActivity.class);
        intent.putExtra("plateId", plateId);
        activity.startActivity(intent);
    }

    // ============================================================
    // 通讯录
    // ============================================================
    // 同事
    public static void startColleague(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, ColleagueActivity.class);
        activity.startActivity(intent);
    }

    // 查找同事
    public static void startContactsSeek(Activity activity) {
        // Bare launch; no search text is pre-filled through this Intent.
        Intent intent = new Intent(activity, ContactsSeekActivity.class);
        activity.startActivity(intent);
    }

    // qun群成员管理
    public static void startGroupMemberManage(Activity activity) {
        // No extras, so unlike startGroupMember and startGroupManage, this Intent does not
        // identify which group is being managed.
        Intent intent = new Intent(activity, GroupMemberManageActivity.class);
        activity.startActivity(intent);
    }

    // 群成员工作组
    public static void startGroupMember(Activity activity, String qunId) {
        // The group id is a String under "qunId". The same key and type are used by
        // startGroupManage, startColleagueGroupManage, startAddGroup, startAddColleagueGroup, the
        // two update launchers, startGroupData, both add-contacts launchers and both
        // startQunManager overloads, so one id string serves all of them.
        Intent intent = new Intent(activity, GroupMemberActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    // 群成员聊天
    public static void startGroupMemberChat(Activity activity) {
        // ChatActivity is started with no extras, so this Intent names no conversation or member.
        Intent intent = new Intent(activity, ChatActivity.class);
        activity.startActivity(intent);
    }

    // qun群工作组管理
    public static void startGroupManage(Activity activity, String qunId) {
        // Same single "qunId" extra as startColleagueGroupManage; only the target class separates
        // the two.
        Intent intent = new Intent(activity, GroupManageActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    // 同事群工作组管理
    public static void startColleagueGroupManage(Activity activity, String qunId) {
        Intent intent = new Intent(activity, ColleagueGroupManageActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    // 添加qun工作组
    public static void startAddGroup(Activity activity, String qunId) {
        // Passes the group id so the new work group is created under it; the key is the shared
        // "qunId".
        Intent intent = new Intent(activity, AddGroupActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    // 添加同事群
    public static void startAddColleagueGroup(Activity activity, String qunId) {
        Intent intent = new Intent(activity, AddColleagueGroupActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    // 加好友资料
    public static void startFriendData(Activity activity, ContactMemberInfo memberInfo) {
        // The member bean goes under "memberInfo" and is marshalled with the Intent. The friend
        // screen therefore gets a copy, and edits there do not update the caller's list entry.
        Intent intent = new Intent(activity, FriendDataActivity.class);
        intent.putExtra("memberInfo", memberInfo);
        activity.startActivity(intent);
    }

    // 群工作组修改
    public static void startQunUpdateGroup(Activity activity, String qunId, String qunGroupId, String qunGroupName) {
        // Sends the group id, the work group id and its current name as three Strings. The
        // receiver has the name without another lookup, but a null qunGroupName arrives as null.
        Intent intent = new Intent(activity, QunUpdateGroupActivity.class);
        intent.putExtra("qunId", qunId);
        intent.putExtra("qunGroupId", qunGroupId);
        intent.putExtra("qunGroupName", qunGroupName);
        activity.startActivity(intent);
    }

    // 同事群工作组修改
    public static void startColleagueUpdateGroup(Activity activity, String qunId, String qunGroupId, String qunGroupName) {
        // Uses exactly the same three keys as startQunUpdateGroup but a different class, so the
        // two update screens can read their extras with identical code.
        Intent intent = new Intent(activity, ColleagueUpdateGroupActivity.class);
        intent.putExtra("qunId", qunId);
        intent.putExtra("qunGroupId", qunGroupId);
        intent.putExtra("qunGroupName", qunGroupName);
        activity.startActivity(intent);
    }

    // ============================================================
    //参与讨论
    // ============================================================

    // 开启校历
    public static void startSchoolCalendarOne(Activity activity) {
        // Opens the same SchoolCalendarActivity as startSchoolCalendar but without "title", so the
        // header key is absent on this path.
        Intent intent = new Intent(activity, SchoolCalendarActivity.class);
        activity.startActivity(intent);
    }

    // 信息验证
    public static void startVerifyMessage(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, VerifyMessageActivity.class);
        activity.startActivity(intent);
    }

    // 发送讯息
    public static void startSendMessage(Activity activity) {
        // Bare launch; no recipient is passed through this Intent.
        Intent intent = new Intent(activity, SendMessageActivity.class);
        activity.startActivity(intent);
    }

    // 选择同事
    public static void startChooseColleague(Activity activity) {
        // Opens ChooseWatchActivity, the same class as startChooseWatch; only the request code
        // differs. A started activity cannot see the request code, so the picker receives
        // identical Intents for both uses. Only the caller's onActivityResult tells them apart, by
        // comparing requestCode with REQUEST_CHOOSE_PERSON or REQUEST_CHOOSE_WATCH.
        Intent intent = new Intent(activity, ChooseWatchActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_PERSON);
    }

    // 选择值班
    public static void startChooseWatch(Activity activity) {
        // The result goes to the activity passed in. If a fragment calls this with its host
        // activity, the fragment's own onActivityResult is not invoked, and the host has to
        // forward the result.
        Intent intent = new Intent(activity, ChooseWatchActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_WATCH);
    }


    // 选择群组与同事
    public static void startChooseGroupAndColleague(Activity activity) {
        // Started for a result under REQUEST_CHOOSE_QUN_COLLEAGUE; no current selection is passed
        // in, so the chooser starts without the caller's earlier picks unless it gets them
        // elsewhere.
        Intent intent = new Intent(activity, ChooseGroupAndColleagueActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_CHOOSE_QUN_COLLEAGUE);
    }

    // 搜索好友
    public static void startSearchFriend(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, SearchFriendActivity.class);
        activity.startActivity(intent);
    }

    // 群成员
    public static void startDiscussionGroupMembers(Activity activity, ArrayList<String> memberInfos) {
        // An ArrayList has no dedicated putExtra overload, so this resolves to the Serializable
        // one and the whole list is stored under "discussionGroup". An empty list is still sent as
        // an empty list, while a null argument stores null.
        Intent intent = new Intent(activity, DiscussionGroupMemberActivity.class);
        intent.putExtra("discussionGroup", memberInfos);
        activity.startActivity(intent);
    }


    // ============================================================
    // 公文接收办理
    // ============================================================

    // 接收办理->详情
    public static void startReceiveDispose(Activity activity, String docId, String checkId, int state, int termination) {
        // docId and checkId are Strings; state and termination are ints. An int stored here and
        // read with getStringExtra returns null, so the receiver must use getIntExtra. For
        // example, state 2 read through getStringExtra("state") gives null, while
        // getIntExtra("state", -1) gives 2.
        Intent intent = new Intent(activity, ReceiveDetailActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("checkId", checkId);
        intent.putExtra("state", state);
        intent.putExtra("termination", termination);
        activity.startActivity(intent);
    }

    // 发送办理->详情
    public static void startSendDispose(Activity activity, String docId, String checkId, int state, int termination) {
        // The same five keys and types as startReceiveDispose; only the target class differs, so a
        // caller can route one row's values to either detail screen with the same arguments.
        Intent intent = new Intent(activity, SendDetailActivity.class);
        intent.putExtra("docId", docId);
        intent.putExtra("checkId", checkId);
        intent.putExtra("state", state);
        intent.putExtra("termination", termination);
        activity.startActivity(intent);
    }

    // 接受登记
    public static void startReceiveRegister(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, ReceiveRegisterActivity.class);
        activity.startActivity(intent);
    }

    // 办理流程
    public static void startDisposeFlow(Activity activity, String docId) {
        // docId uses the same key as the two detail launchers, so the id from a detail screen can
        // open its flow screen directly.
        Intent intent = new Intent(activity, DisposeFlowActivity.class);
        intent.putExtra("docId", docId);
        activity.startActivity(intent);
    }

    // 附件
    public static void startAccessoryActivity(Activity activity, String url) {
        // The url parameter is stored under "loadUrl", not "url"; the key is shared with
        // startFilePreview and startWriteReport.
        Intent intent = new Intent(activity, AccessoryActivity.class);
        intent.putExtra("loadUrl", url);
        activity.startActivity(intent);
    }

    // ============================================================
    // 工作计划
    // ============================================================

    // 设置计划
    public static void startSetWorkPlan(Activity activity) {
        // Bare launch; the new plan screen receives no preset values from the caller.
        Intent intent = new Intent(activity, SetWorkPlanActivity.class);
        activity.startActivity(intent);
    }

    // 我发出的--->详情
    public static void startSentWorkPlanDetails(Activity activity, String workId, String checkId, int state) {
        // workId and checkId are Strings, and state is an int. The key names "checkId" and "state"
        // match the document-dispose launchers, but those values come from different records, so
        // ids are not interchangeable across the two modules.
        Intent intent = new Intent(activity, SentWorkPlanDetailsActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("checkId", checkId);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    // 我接收的--->详情
    public static void startAcceptedWorkPlanDetails(Activity activity, String workId, String checkId, int state) {
        // The same three keys and types as the "sent" variant; the target class alone decides
        // which detail screen opens.
        Intent intent = new Intent(activity, AcceptedWorkPlanDetailsActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("checkId", checkId);
        intent.putExtra("state", state);
        activity.startActivity(intent);
    }

    // ============================================================
    // 设置
    // ============================================================

    // 修改邮箱
    public static void startModifyEmail(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, PersonModifyEmailActivity.class);
        activity.startActivity(intent);
    }

    // 修改个人资料
    public static void startModifyData(Activity activity) {
        // No current profile values are passed in this Intent.
        Intent intent = new Intent(activity, PersonModifyDataActivity.class);
        activity.startActivity(intent);
    }

    // 修改密码
    public static void startModifyPassword(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, PersonModifyPasswordActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    // 个人中心
    // ============================================================

    // 积分列表
    public static void startIntegralList(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, IntegralListActivity.class);
        activity.startActivity(intent);
    }

    // 积分列表详情
    public static void startIntegralListDetails(Activity activity) {
        // No id is passed, so this Intent does not say which list entry the details belong to.
        Intent intent = new Intent(activity, IntegralListDetailsActivity.class);
        activity.startActivity(intent);
    }

    // 积分兑换列表
    public static void startIntegralExchange(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, IntegralExchangeActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    // 通知公告
    // ============================================================
    // 通知公告
    public static void startInformAnnouncement(Activity activity, String headerTitle) {
        // The header text under "title" is the only extra.
        Intent intent = new Intent(activity, InformAnnouncementActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 通知公告发布
    public static void startAnnouncementPublish(Activity activity) {
        // Started without a result request, so publishing produces no onActivityResult callback in
        // the caller.
        Intent intent = new Intent(activity, AnnouncementPublishActivity.class);
        activity.startActivity(intent);
    }

    // 通知 公告详情
    public static void startAnnouncementDetails(Activity activity, String announcementId) {
        // The id is a String under "announcementId". startAnnouncementQuery uses the same key, so
        // one id opens either screen.
        Intent intent = new Intent(activity, AnnouncementDetailsActivity.class);
        intent.putExtra("announcementId", announcementId);
        activity.startActivity(intent);
    }

    // 通知 公告详情（已读未读)
    public static void startInformDetails(Activity activity, String informId) {
        // Uses the key "informId", not "announcementId". A receiver written against the
        // announcement launchers would not find this id.
        Intent intent = new Intent(activity, InformDetailsActivity.class);
        intent.putExtra("informId", informId);
        activity.startActivity(intent);
    }

    // 通知公告查询
    public static void startAnnouncementQuery(Activity activity, String announcementId) {
        // Shares "announcementId" with startAnnouncementDetails; only the target class differs.
        Intent intent = new Intent(activity, AnnouncementQueryActivity.class);
        intent.putExtra("announcementId", announcementId);
        activity.startActivity(intent);
    }
    // ============================================================
    // 体检报表导入模块
    // ============================================================

    // 体检报表导入页面
    public static void startReportMessage(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra.
        Intent intent = new Intent(activity, ReportMessageActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 体检报表修改
    public static void startReportAmend(Activity activity) {
        // Bare launch; no report id is passed.
        Intent intent = new Intent(activity, ReportAmendActivity.class);
        activity.startActivity(intent);
    }

    // 体检报表历史查询
    public static void startReportHistory(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, ReportHistoryActivity.class);
        activity.startActivity(intent);
    }

    // 体检报表输入手写
    public static void startReportHanded(Activity activity, String tableUid) {
        // The table identifier is a String under "tableUid"; a null value arrives as null.
        Intent intent = new Intent(activity, ReportHandedActivity.class);
        intent.putExtra("tableUid", tableUid);
        activity.startActivity(intent);
    }

    // 体检报表添加
    public static void startReportAdd(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, ReportAddActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    //      校园新闻模块
    // ============================================================

    // 校园新闻
    public static void startSchoolNews(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra.
        Intent intent = new Intent(activity, SchoolNewsActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 添加校园新闻
    public static void startSchoolAddNews(Activity activity) {
        // Started with startActivity, so adding news gives the caller no onActivityResult
        // callback.
        Intent intent = new Intent(activity, SchoolNewsAddActivity.class);
        activity.startActivity(intent);
    }

    // 部门新闻
    public static void startDepartmentlNewsActivity(Activity activity) {
        // Same target as startDepartmentNews but with no "title" extra.
        Intent intent = new Intent(activity, DepartmentNewsActivity.class);
        activity.startActivity(intent);
    }

    // ============================================================
    //      统计报表模块
    // ============================================================

    // 体检报表补充完成并上报
    public static void startReportDetail(Activity activity) {
        // Bare launch; no report id is passed.
        Intent intent = new Intent(activity, ReportDetailActivity.class);
        activity.startActivity(intent);
    }

    // 体检报表载入网页
    public static void startWriteReport(Activity activity, String loadUrl) {
        // The page address goes under "loadUrl", the same key startFilePreview and
        // startAccessoryActivity use.
        Intent intent = new Intent(activity, WriteReportActivity.class);
        intent.putExtra("loadUrl", loadUrl);
        activity.startActivity(intent);
    }

    // ============================================================
    //   查班迟
    // ============================================================

    // 学校迟到率
    public static void startLateGrade(Activity activity) {
        // Produces exactly the same Intent as startLate; either helper can be used.
        Intent intent = new Intent(activity, LateGradeActivity.class);
        activity.startActivity(intent);
    }

    // 班次迟到率
    public static void startLateClass(Activity activity, String startTime, String endTime, String gradeId) {
        // startTime and endTime are passed as Strings in whatever format the caller produced.
        // Nothing here checks the format or that start is not after end, so the receiver gets the
        // values exactly as given.
        Intent intent = new Intent(activity, LateClassActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("gradeId", gradeId);
        activity.startActivity(intent);
    }

    // 个人迟到率
    public static void startLatePerson(Activity activity, String startTime, String endTime, String calssId) {
        // The parameter spelled calssId is stored under the key "classId"; receivers must use the
        // key spelling, not the parameter's.
        Intent intent = new Intent(activity, LatePersonActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("classId", calssId);
        activity.startActivity(intent);
    }



    // ============================================================
    //     考勤
    // ============================================================

    // 考勤
    public static void startCheckonList(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra.
        Intent intent = new Intent(activity, CheckonListActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 考勤详情
    public static void startCheckonQuery(Activity activity, String id) {
        // The id is stored under "modelId", the same key startQueryGrade uses for its template id.
        Intent intent = new Intent(activity, CheckonQueryActivity.class);
        intent.putExtra("modelId", id);
        activity.startActivity(intent);
    }

    // 考勤折线图
    public static void startCheckLineChart(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, CheckLineChart.class);
        activity.startActivity(intent);
    }

    // 设置时间
    public static void startSetTemplateTime(Activity activity) {
        // Bare launch; no template or time values are passed in.
        Intent intent = new Intent(activity, SetTemplateTimeActivity.class);
        activity.startActivity(intent);
    }

    // 选择模板
    public static void startChoiceTemplate(Activity activity) {
        // Started for a result under REQUEST_ATTEND_TEMPLET; the chosen template comes back in the
        // result Intent handled by the caller's onActivityResult.
        Intent intent = new Intent(activity, ChoiceTemplateActivity.class);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_ATTEND_TEMPLET);
    }
    // ============================================================
    //     统计报表
    // ============================================================

    // 考勤统计列表
    public static void startStatisicsGrade(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, StatisicsGradeActivity.class);
        activity.startActivity(intent);
    }

    // 考勤统计2列表
    public static void startStatisicsGradeTwo(Activity activity, String checkUid, String checkType) {
        // checkUid and checkType are Strings. The same pair of keys is used by startQueryGrade1Two
        // and startLateTwo, so values taken from one screen can feed the others.
        Intent intent = new Intent(activity, StatisicsGradeTwoActivity.class);
        intent.putExtra("checkUid", checkUid);
        intent.putExtra("checkType", checkType);
        activity.startActivity(intent);
    }

    // 考勤班次
    public static void startStatisticsClass(Activity activity, String gradeId, String starttime, String endTime) {
        // Puts endTime before startTime. A Bundle is looked up by key, so the order of the
        // putExtra calls does not matter. The parameter starttime is stored under "startTime".
        Intent intent = new Intent(activity, StatisticsClassActivity.class);
        intent.putExtra("gradeId", gradeId);
        intent.putExtra("endTime", endTime);
        intent.putExtra("startTime", starttime);
        activity.startActivity(intent);
    }
    // 个人统计考勤
    public static void startStatisticsPerson(Activity activity, String calssId, String starttime, String endTime) {
        // calssId becomes "classId" and starttime becomes "startTime". The three keys match
        // startLatePerson, so the same argument values can open either screen.
        Intent intent = new Intent(activity, StatisticsPersonActivity.class);
        intent.putExtra("classId", calssId);
        intent.putExtra("startTime", starttime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    // 班次查询
    public static void startQueryGrade(Activity activity, String starttime, String endTime, String tempid) {
        // The template id tempid is stored under "modelId". startQueryClass and startQueryPerson
        // store a template id under "tempId" instead, so the same id travels under two key names
        // depending on the launcher.
        Intent intent = new Intent(activity, QueryGradeActivity.class);
        intent.putExtra("startTime", starttime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("modelId", tempid);
        activity.startActivity(intent);
    }
    // 班次查询
    public static void startQueryGrade1(Activity activity, String startTime, String endTime) {
        // Same target as startQueryGrade but without "modelId". On this path
        // getStringExtra("modelId") returns null, and the receiver's handling of that null decides
        // what it shows.
        Intent intent = new Intent(activity, QueryGradeActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }
    // 班次查询2
    public static void startQueryGrade1Two(Activity activity, String startTime, String endTime,String checkUid,String checkType) {
        // Four Strings: a time range plus the checkUid and checkType pair shared with
        // startStatisicsGradeTwo and startLateTwo.
        Intent intent = new Intent(activity, QueryGradeTwoActivity.class);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("checkUid", checkUid);
        intent.putExtra("checkType", checkType);
        activity.startActivity(intent);
    }

    //班级查询
    public static void startQueryClass(Activity activity, String listId, String tempId, String startTime, String endTime) {
        // listId is stored under "gradeId", not under its parameter name, and the template id goes
        // under "tempId".
        Intent intent = new Intent(activity, QueryClassActivity.class);
        intent.putExtra("gradeId", listId);
        intent.putExtra("tempId", tempId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }
    //个人查询
    public static void startQueryPerson(Activity activity, String calssId, String tempId, String startTime, String endTime) {
        // calssId is stored as "classId", and the template id as "tempId", matching
        // startQueryClass.
        Intent intent = new Intent(activity, QueryPersonActivity.class);
        intent.putExtra("classId", calssId);
        intent.putExtra("tempId", tempId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        activity.startActivity(intent);
    }

    /**
     * Builds the same Intent as startLateGrade, with no extras.
     */
    public static void startLate(Activity activity) {
        Intent intent = new Intent(activity, LateGradeActivity.class);
        activity.startActivity(intent);
    }
    public static void startLateTwo(Activity activity,String checkUid,String checkType) {
        // The checkUid and checkType pair, both Strings, is the same pair of keys the statistics
        // and query second-level launchers use.
        Intent intent = new Intent(activity, LateGradeTwoActivity.class);
        intent.putExtra("checkUid", checkUid);
        intent.putExtra("checkType", checkType);
        activity.startActivity(intent);
    }



    // ============================================================
    //     我的值班
    // ============================================================
    //值班
    public static void startWatchPlan(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra.
        Intent intent = new Intent(activity, WatchPlanActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    // 值班计划统计详情
    public static void startWatchPlanStatisticsDetails(Activity activity, String watchId) {
        // The parameter watchId is stored under "watchPlanId", the key every other watch plan
        // launcher here uses.
        Intent intent = new Intent(activity, WatchPlanStatisticsDetailsActivity.class);
        intent.putExtra("watchPlanId", watchId);
        activity.startActivity(intent);
    }

    // 值班计划查询
    public static void startWatchPlanQuery(Activity activity, String watchPlanId) {
        // The id goes under "watchPlanId", shared with the details, modify and statistics-details
        // launchers, so one id opens any of them.
        Intent intent = new Intent(activity, WatchPlanQueryActivity.class);
        intent.putExtra("watchPlanId", watchPlanId);
        activity.startActivity(intent);
    }

    // 值班计划详情
    public static void startWatchPlanDetails(Activity activity, String watchPlanId) {
        // Same single extra as the query launcher; only the target class differs.
        Intent intent = new Intent(activity, WatchPlanDetailsActivity.class);
        intent.putExtra("watchPlanId", watchPlanId);
        activity.startActivity(intent);
    }

    // 值班计划修改
    public static void startWatchPlanModify(Activity activity, String watchPlanId) {
        // Started with startActivity, so saving a modification gives the caller no
        // onActivityResult callback.
        Intent intent = new Intent(activity, WatchPlanModifyActivity.class);
        intent.putExtra("watchPlanId", watchPlanId);
        activity.startActivity(intent);
    }

    // 值班计划统计
    public static void startWatchPlanStatistics(Activity activity) {
        // Bare launch with no extras.
        Intent intent = new Intent(activity, WatchPlanStatisticsActivity.class);
        activity.startActivity(intent);
    }

    //值班计划新建
    public static void startWatchPlanCreate(Activity activity) {
        // Bare launch; the create screen receives no preset values from the caller.
        Intent intent = new Intent(activity, WatchPlanCreateActivity.class);
        activity.startActivity(intent);
    }

    //值班安排详情
    public static void startDutyDetails(Activity activity, WatchInfo watchInfo) {
        // The WatchInfo bean is marshalled under "watchInfo", so the details screen works on a
        // copy of the caller's object.
        Intent intent = new Intent(activity, DutyDetailsActivity.class);
        intent.putExtra("watchInfo", watchInfo);
        activity.startActivity(intent);
    }

    //值班安排加值班及修改

    public static void startAddDuty(Activity activity, int index, WatchInfo watchInfo) {
        // Sends the list position as an int under "watchInfoIndex" together with a marshalled copy
        // of the bean, and starts for a result under REQUEST_ADD_DUTY. Because the receiver edits
        // a copy, changes reach the caller only through the result Intent. The caller then applies
        // them at the index it sent.
        Intent intent = new Intent(activity, AddDutyActivity.class);
        intent.putExtra("watchInfoIndex", index);
        intent.putExtra("watchInfo", watchInfo);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_ADD_DUTY);
    }
    public static void startAddDutyModify(Activity activity, int index, WatchInfo watchInfo) {
        // The same keys and request code as startAddDuty but a different class. The caller's
        // onActivityResult receives results from both under REQUEST_ADD_DUTY and cannot tell which
        // screen answered from the request code alone.
        Intent intent = new Intent(activity, AddDutyModifyActivity.class);
        intent.putExtra("watchInfoIndex", index);
        intent.putExtra("watchInfo", watchInfo);
        activity.startActivityForResult(intent, IntentRequestCode.REQUEST_ADD_DUTY);
    }
    /**
     * 校历
     * */
    public static void startSchoolCalendar(Activity activity, String headerTitle) {
        // Sets "title" on SchoolCalendarActivity; startSchoolCalendarOne opens the same class
        // without it.
        Intent intent = new Intent(activity, SchoolCalendarActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }
    /**
     * Bare launch with no extras.
     */
    public static void startSchoolCalendarOk(Activity activity) {
        Intent intent = new Intent(activity,SchoolCalendarPublishActivity.class);
        activity.startActivity(intent);
    }
    public static void startSchoolCalendarUpdateActivity(Activity activity,String schId) {
        // The parameter schId is stored under "scId", the same key startSchoolCalendarDetails
        // uses.
        Intent intent = new Intent(activity, SchoolCalendarUpdateActivity.class);
        intent.putExtra("scId", schId);
        activity.startActivity(intent);
    }
    /**
     * Bare launch with no extras.
     */
    public static void startSchoolCalendarAllActivity(Activity activity) {
        Intent intent = new Intent(activity,SchoolCalendarAllActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The calendar id is a String under "scId"; a null id arrives as null.
     */
    public static void startSchoolCalendarDetails(Activity activity,String scId) {
        Intent intent = new Intent(activity,SchoolCalendarDetailsActivity.class);
        intent.putExtra("scId", scId);
        activity.startActivity(intent);
    }

    /**
     * Bare launch; no news id is passed.
     */
    public static void startSchoolNewsCheck(Activity activity) {
        Intent intent = new Intent(activity,SchoolNewsCheckActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 校长推荐
     * */
    public static void startPrincipalRecommendation(Activity activity, String headerTitle) {
        // Header text under "title" is the only extra.
        Intent intent = new Intent(activity, PrincipalRecommendationActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }
    /**
     * pr_Id is stored under "prId", and creator is passed alongside it as a String under
     * "creator".
     */
    public static void startPrincipalRecommendationDetails(Activity activity, String pr_Id, String creator) {
        Intent intent = new Intent(activity, PrincipalRecommendationDetailsActivity.class);
        intent.putExtra("prId", pr_Id);
        intent.putExtra("creator", creator);
        activity.startActivity(intent);
    }
    /**
     * Uses the same "prId" key as the details launcher but sends no creator.
     */
    public static void startPrincipalRecommendationDetailsQuery(Activity activity, String pr_Id) {
        Intent intent = new Intent(activity, PrincipalRecommendationDetailsQueryActivity.class);
        intent.putExtra("prId", pr_Id);
        activity.startActivity(intent);
    }
    /**
     * Bare launch with no extras.
     */
    public static void startPrincipalRecommendationPublish(Activity activity) {
        Intent intent = new Intent(activity, PrincipalRecommendationPublishActivity.class);
        activity.startActivity(intent);
    }
    /**
     * The id is stored under "emId", the same key the two mail detail launchers use. The caller
     * decides what a null or empty emId means for the write screen.
     */
    public static void startWriteMailActivity(Activity activity,String emId){
        Intent intent = new Intent(activity, WriteMailActivity.class);
        intent.putExtra("emId", emId);
        activity.startActivity(intent);
    }
    /**
     * 校内邮件
     * */
    public static void startEmail(Activity activity, String headerTitle) {
        Intent intent = new Intent(activity, EmailActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }
    /**
     * The MailInfo bean is marshalled under "mailInfo", so the reply screen gets a copy and cannot
     * change the caller's object.
     */
    public static void startReplyMail(Activity activity, MailInfo mailInfo) {
        Intent intent = new Intent(activity, ReplyMailActivity.class);
        intent.putExtra("mailInfo", mailInfo);
        activity.startActivity(intent);
    }
    /**
     * The same "mailInfo" key as the reply launcher, with a different target class.
     */
    public static void startTranspondMail(Activity activity, MailInfo mailInfo) {
        Intent intent = new Intent(activity, TranspondMailActivity.class);
        intent.putExtra("mailInfo", mailInfo);
        activity.startActivity(intent);
    }
    /**
     * Uses the same key and bean type as the reply and transpond launchers.
     */
    public static void startEmailDetailsCao(Activity activity,MailInfo mailInfo) {
        Intent intent = new Intent(activity, EmailDetailsCaoActivity.class);
        intent.putExtra("mailInfo", mailInfo);
        activity.startActivity(intent);
    };
    /**
     * 邮件详情(点击则已读)
     * */
    public static void startEmailDetails(Activity activity,String emId,String flag) {
        // emId and flag are both Strings; flag is not an int or boolean here, so the receiver must
        // read it with getStringExtra.
        Intent intent = new Intent(activity, EmailDetailsActivity.class);
        intent.putExtra("emId", emId);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    }
    /**
     * Same two keys and types as startEmailDetails; only the target class differs.
     */
    public static void startOutEmailDetails(Activity activity,String emId,String flag) {
        Intent intent = new Intent(activity, EmailOutDetailsActivity.class);
        intent.putExtra("emId", emId);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
    };
    /***
     * 个人日程安排
     */
    public static void startPersonScheduble(Activity activity, String headerTitle) {
        Intent intent = new Intent(activity,PersonSchedubleActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }
    /**
     * The key is "PersonSchedubleInfo" with a capital P. Extra keys are case-sensitive, so a
     * receiver reading "personSchedubleInfo" would get null.
     */
    public static void startPersonSchedubleDetails(Activity activity, PersonSchedubleInfo personSchedubleInfo) {
        Intent intent = new Intent(activity,PersonSchedubleDetailsActivity.class);
        intent.putExtra("PersonSchedubleInfo", personSchedubleInfo);
        activity.startActivity(intent);
    }
    /**
     * Uses the same capitalised key as the details launcher, so both screens read the bean the
     * same way.
     */
    public static void startPersonSchedubleupDate(Activity activity, PersonSchedubleInfo personSchedubleInfo) {
        Intent intent = new Intent(activity,PersonSchedubleupDateActivity.class);
        intent.putExtra("PersonSchedubleInfo", personSchedubleInfo);
        activity.startActivity(intent);
    }
    //新闻详情
    public static void startNewsDetails(Activity activity, String newsId, String newsType) {
        Intent intent = new Intent(activity, NewsDetailsActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newType", newsType);
        activity.startActivity(intent);
    }
    //新闻详情
    public static void startNewsDetailsCheck(Activity activity, String newsId, String newsType) {
        Intent intent = new Intent(activity, NewsDetailsCheckActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("newType", newsType);
        activity.startActivity(intent);
    }

    /**
     * The group id is a String under the shared "qunId" key.
     */
    public static void startGroupData(Activity activity, String qunId) {
        Intent intent = new Intent(activity, GroupDataActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    /**
     * Only "qunId" is sent, the same key startAddContactsList uses.
     */
    public static void startAddContacts(Activity activity, String qunId) {
        Intent intent = new Intent(activity, AddContactsActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    /**
     * Same single extra as startAddContacts; only the target class differs.
     */
    public static void startAddContactsList(Activity activity, String qunId) {
        Intent intent = new Intent(activity, AddContactsListActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    /**
     * This overload omits "masterInfo", so a getBooleanExtra("masterInfo", ...) read in the
     * receiver returns whatever default it passes.
     */
    public static void startQunManager(Activity activity, String qunId) {
        Intent intent = new Intent(activity, QunManagerActivity.class);
        intent.putExtra("qunId", qunId);
        activity.startActivity(intent);
    }

    /**
     * isMaster is stored as a boolean under "masterInfo" and must be read with getBooleanExtra. A
     * getStringExtra read would return null.
     */
    public static void startQunManager(Activity activity, String qunId, boolean isMaster) {
        Intent intent = new Intent(activity, QunManagerActivity.class);
        intent.putExtra("qunId", qunId);
        intent.putExtra("masterInfo", isMaster);
        activity.startActivity(intent);
    }

    /**
     * Bare launch with no extras.
     */
    public static void startSetGroup(Activity activity) {
        Intent intent = new Intent(activity, SetGroupActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Bare launch with no extras.
     */
    public static void startSearchGroup(Activity activity) {
        Intent intent = new Intent(activity, SearchGroupActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Bare launch with no extras.
     */
    public static void startSearchContacts(Activity activity) {
        Intent intent = new Intent(activity, SearchContactsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Header text under "title" is the only extra.
     */
    public static void startExamList(Activity activity, String headerTitle) {
        Intent intent = new Intent(activity, ExamListActivity.class);
        intent.putExtra("title", headerTitle);
        activity.startActivity(intent);
    }

    /**
     * The list goes through putExtra's Serializable overload under "examFileList". Every element
     * has to be marshallable when the Intent is sent, and the receiver gets a rebuilt list, not
     * the caller's instance.
     */
    public static void startExamFileList(Activity activity, ArrayList<ScoreFileInfo> fileList) {
        Intent intent = new Intent(activity, ExamFileListActivity.class);
        intent.putExtra("examFileList", fileList);
        activity.startActivity(intent);
    }


    /**
     * The exam bean is marshalled under "examInfo", so the file list screen works on a copy.
     */
    public static void startScoreFileList(Activity activity, ExamInfo examInfo) {
        Intent intent = new Intent(activity, ScoreFileListActivity.class);
        intent.putExtra("examInfo", examInfo);
        activity.startActivity(intent);
    }

    /**
     * A single ScoreFileInfo is stored under "scoreFileInfo", a different key from the list
     * launcher's "examFileList". An element taken from that list must be passed through this key
     * to reach the detail screen.
     */
    public static void startScoreDetail(Activity activity, ScoreFileInfo scoreFileInfo) {
        Intent intent = new Intent(activity, ScoreDetailActivity.class);
        intent.putExtra("scoreFileInfo", scoreFileInfo);
        activity.startActivity(intent);
    }
}
