/*
 * Gathers the contact, group chat and friend endpoints, all built on getCloudServerUrl() rather
 * than on the app server base that most sibling classes use. Group operations sit under /contacts:
 * create, query, members, sub-groups, join requests, managers and leaving. Friend search and
 * adding sit under /friend, person lookups under /person, and one user detail path under /user.
 * Each string is concatenated once at class initialization, so the base in effect at that moment
 * is the one kept.
 */
package com.belravel.schooleducation.webapi.url;

import com.belravel.schooleducation.webapi.BaseAppServerUrl;

/**
 * QUN_ADD_GROUP and CONTEACTS_SEEK hold the same /contacts/insertGroupPacket string, so editing
 * one leaves the other unchanged. The three fields described as querying everyone differ in path:
 * QUERY_ALL_MEMBER is under /contacts, while QUERY_ALL_MEMBER_CONDITION and SEARCH_ALL_USER are
 * under /friend. Choose between them by path.
 */
public class ContactAppServerUrl extends BaseAppServerUrl {


    /**
     * 增加同事-列表
     */
    public static String COLLEAGUE_LIST = getCloudServerUrl() + "/person/queryList";

    /**
     * 创建群
     */
    public static String CREATE_QUN = getCloudServerUrl() + "/contacts/insertGroup";

    /**
     * 查询群信息
     */
    public static String QUERY_QUN = getCloudServerUrl() + "/contacts/queryGroupById";

    /**
     * 查询群分组
     */
    public static String QUERY_QUN_GROUP_LIST = getCloudServerUrl() + "/contacts/queryPacketByGroupId";

    /**
     * 查询我的群
     */
    public static String QUERY_MY_QUN = getCloudServerUrl() + "/contacts/queryMyGroupList";

    /**
     * 查询群成员
     */
    public static String QUERY_QUN_MEMBER = getCloudServerUrl() + "/contacts/queryPersonByGroupId";


    /**
     * 查群组和群成员
     */
    public static String QUERY_QUN_GROUP_AND_MEMBER = getCloudServerUrl() + "/contacts/queryPersonByPacketId";

    /**
     * 查询所有人
     */
    public static String QUERY_ALL_MEMBER = getCloudServerUrl() + "/contacts/queryAllPerson";

    /**
     * 查询所有人
     */
    public static String QUERY_ALL_MEMBER_CONDITION = getCloudServerUrl() + "/friend/searchFriendToGroup";

    /**
     * 发送进群申请
     */
    public static String APPLY_ADD_QUN  = getCloudServerUrl() + "/contacts/intoGroupApplication";

    /**
     * 查询群申请列表
     */
    public static String QUERY_APPLY_LIST = getCloudServerUrl() + "/contacts/queryGroupAudit";


    /**
     * 处理群申请
     */
    public static String DISPOSE_APPLY = getCloudServerUrl() + "/contacts/groupAudit";


    /**
     * 邀请人进群
     */
    public static String QUN_ADD_PERSON  = getCloudServerUrl() + "/contacts/invitationPerson";

    /**
     * 添加群分组
     */
    public static String QUN_ADD_GROUP  = getCloudServerUrl() + "/contacts/insertGroupPacket";

    /**
     * 更新群分组
     */
    public static String QUN_UPDATE_GROUP  = getCloudServerUrl() + "/contacts/updatePacketName";

    /**
     * 删除群分组
     */
    public static String QUN_DELETE_GROUP  = getCloudServerUrl() + "/contacts/deletePaket";

    /**
     * 删除群成员
     */
    public static String DELETE_MENMBER  = getCloudServerUrl() + "/contacts/removePerson";

    /**
     * 设为管理员
     */
    public static String SET_MANAGER  = getCloudServerUrl() + "/contacts/setManager";

    /**
     * 取消管理员
     */
    public static String CANCEL_MANAGER  = getCloudServerUrl() + "/contacts/cancelManager";

    /**
     * 添加群分组
     */
    public static String CONTEACTS_SEEK  = getCloudServerUrl() + "/contacts/insertGroupPacket";


    /**
     * 群信息
     */
    public static String QUN_DATE = getCloudServerUrl() + "/contacts/queryGroupData";



    /**
     *好友信息
     */
    public static String QUERY_FRIEND_DATA = getCloudServerUrl() + "/user/queryDetaile";

    /**
     * 设置群消息可查看
     */
    public static String QUN_DATE_IS_LOOKED = getCloudServerUrl() + "/contacts/updateGroupIsLook";

    /**
     * 退出群
     */
    public static String LEAVE_QUN = getCloudServerUrl() + "/contacts/exitGroup";


    /**
     * 查询所有人
     */
    public static String SEARCH_ALL_USER = getCloudServerUrl() + "/friend/searchUser";


    /**
     * 添加好友
     */
    public static String ADD_FRIEND = getCloudServerUrl() + "/friend/addFriend";

    /**
     * 查询群聊成员
     */
    public static String QUERY_GROUP_CHAT_MEMBER = getCloudServerUrl() + "/person/queryPersonByIds";


    /**
     * 创建多人会话
     */
    public static String CREATE_MULTIPLE_ROOM = getCloudServerUrl() + "/contacts/createConversation";

}
