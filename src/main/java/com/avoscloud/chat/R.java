package com.avoscloud.chat;

public final class R {

    public static final class anim {
        public static final int chat_anim_voice_left=0x7f04000b;
        public static final int chat_anim_voice_right=0x7f04000c;
        public static final int grow_from_bottom=0x7f040010;
        public static final int push_top_in2=0x7f040022;
        public static final int push_top_out2=0x7f040023;
        public static final int shrink_from_top=0x7f040028;
    }
    public static final class attr {
        public static final int left=0x7f01001f;
    }
    public static final class bool {
        public static final int defaultNotifyWhenNews=0x7f090006;
        public static final int defaultVibrateNotify=0x7f090007;
        public static final int defaultVoiceNotify=0x7f090008;
    }
    public static final class color {
        /**  默认背景色 
         */
        public static final int activity_default_color=0x7f0d0007;

        /**  正常时的文字<br> 
         */
        public static final int base_color_text_gray=0x7f0d000f;

        /**  左边泡泡里字体的颜色 
         */
        public static final int chat_LeftText=0x7f0d006b;

        /**  黑色<br> 
         */
        public static final int chat_base_color_text_black=0x7f0d006c;

        /**  白色<br> 
         */
        public static final int chat_base_color_text_white=0x7f0d006d;

        /**  蓝色<br> 
         */
        public static final int chat_common_blue=0x7f0d006e;

        /**  引导页背景色 
         */
        public static final int chat_common_guide_color=0x7f0d006f;

        /**  白色<br> 
         */
        public static final int chat_common_white=0x7f0d0070;

        /**  表情的一个分割线 
         */
        public static final int chat_msg_emote_divider=0x7f0d0071;

        /**  语音录制按钮的隐退区域按钮红色 
         */
        public static final int chat_record_btn_red=0x7f0d0072;

        /**  透明色 
         */
        public static final int chat_transparent=0x7f0d0073;

        /**  其他<p>不按下时的颜色
         */
        public static final int color_bottom_text_normal=0x7f0d0075;

        /**  其他<p>按下时的颜色
         */
        public static final int color_bottom_text_press=0x7f0d0076;

        /**  联系人模块的标题栏背景 
         */
        public static final int contact_base_actionbar_bg=0x7f0d007d;

        /**  联系人模块的Fragment的背景色 
         */
        public static final int contact_base_bg=0x7f0d007e;

        /**  联系人界面右侧数字的背景框 
         */
        public static final int contact_num_sort_bg=0x7f0d007f;

        /**  设置界面-分割线 
         */
        public static final int divider_line_color=0x7f0d0087;

        /**  水绿色<br> 
         */
        public static final int entry_blue=0x7f0d008f;

        /**  蓝色主题-背景  
         */
        public static final int theme_bg_color=0x7f0d00ed;

    }
    public static final class dimen {
        /**  Default screen margins, per the Android Design guidelines. 
         */
        public static final int activity_top_margin=0x7f0a0049;

        /**  Default screen margins, per the Android Design guidelines. 
         */
        public static final int activity_vertical_margin=0x7f0a004a;

        /**  操作条的高度，所有界面都需要保持一致  
         */
        public static final int base_action_bar_height=0x7f0a004d;

        /**  标题字体的大小<br>
         */
        public static final int base_action_bar_title_size=0x7f0a004e;

        /**  1dp的线<br>
         */
        public static final int base_line_width_1=0x7f0a004f;

        /**  底部三个Layout的左右空格 <p>左右两边都算上
         */
        public static final int chat_BottomBtnMargin=0x7f0a0050;

        /**  底部功能按钮大小
         */
        public static final int chat_BottomBtnSize=0x7f0a0051;

        /**  底部高度
         */
        public static final int chat_BottomHeight=0x7f0a0052;

        /**  消息气泡的最大宽度
         */
        public static final int chat_ContentMaxWidth=0x7f0a0053;

        /**  图片在聊天中显示的宽度 
         */
        public static final int chat_ImageWidth=0x7f0a0054;

        /**  ListView里两个Item之间的最大距离 
         */
        public static final int chat_ItemMarginTop=0x7f0a0055;

        /**  名称的最大宽度 
         */
        public static final int chat_MaxNameWidth=0x7f0a0056;

        /**  样式相关 
         */
        public static final int chat_avatarSize=0x7f0a0057;

        /**  底部 功能touan界面的高度 
         */
        public static final int chat_bottom_more_height=0x7f0a0058;

        /**  左边的username和avatar之间的距离 
         */
        public static final int chat_item_base_left_marginToUsername=0x7f0a0059;

        /**  播放按钮的宽度，图片的大小也跟着改变 
         */
        public static final int chat_playBtnWidth=0x7f0a005a;

        /**  头像大小 
         */
        public static final int chat_style_avatar_userHead=0x7f0a005b;

        /**  页面水平间隙，一般Item的字体和界面的距离经常用它，说明在预留的空格
         */
        public static final int common_horizontal_margin=0x7f0a005d;

        /**  界面的左边距，包括头像 
         */
        public static final int common_left_margin=0x7f0a005e;

        /**  单行Item的高度<br>
         */
        public static final int common_list_item_height=0x7f0a005f;

        /**  界面的右边距，包括头像 
         */
        public static final int common_right_margin=0x7f0a0060;

        /**  页面垂直间隙，一般Item的高度值经常用它，说明在预留的空格
         */
        public static final int common_vertical_margin=0x7f0a0061;

        /**  1个DP的分割线高 
         */
        public static final int divider_line_height=0x7f0a0064;

        /**  群组里每行文字的高度，包括Margin 
         */
        public static final int group_detail_text_height=0x7f0a0066;

        /**  定义了 我的空间界面的左边距 
         */
        public static final int myspace_margin_left=0x7f0a006a;

        /**  注册界面，左边2个字的宽度 
         */
        public static final int registerLeftWidth=0x7f0a0070;

        /**  登陆界面 的 上下左右 间隔宽度 
         */
        public static final int register_margin=0x7f0a0071;

        /**  设置界面高度<br>
         */
        public static final int setting_item_height=0x7f0a0072;

        /**  标题字体大小 
         */
        public static final int text_size_large=0x7f0a0076;

        /**  链接中的Toast中提示图标的大小，主要更改宽高 
         */
        public static final int tip_icon_size=0x7f0a0077;

    }
    public static final class drawable {
        public static final int avoscloud_feedback_dev_reply_background=0x7f020043;
        /**  消息-通知 
         */
        public static final int avoscloud_feedback_notification=0x7f020044;

        /**  对话-返回的按钮 
         */
        public static final int avoscloud_feedback_thread_actionbar_back=0x7f020045;

        /**  用户反馈背景 
         */
        public static final int avoscloud_feedback_user_reply_background=0x7f020046;

        /**  actionbar => 显示返回键时的按钮<p>包括正常时以及按下时
         */
        public static final int back_normal=0x7f020047;

        public static final int back_selector=0x7f020048;

        /**  标题栏的添加按钮-背景，主要控制按钮的大小，图片需要居中 
         */
        public static final int base_action_bar_add_bg_normal=0x7f02004b;

        /**  标题栏的添加按钮-背景（按下时）  
         */
        public static final int base_action_bar_add_bg_pressed=0x7f02004c;

        /**  标题栏的添加按钮-背景（Selector）  
         */
        public static final int base_action_bar_add_bg_selector=0x7f02004d;

        /**  常用编辑文本框<br>
         */
        public static final int base_edit_input=0x7f02004e;

        /**  水平分割线<br>
         */
        public static final int base_horizontal_line=0x7f02004f;

        /**  退出登录按钮-按下时 
         */
        public static final int btn_logout_pressed=0x7f020058;

        /**  退出登录按钮 - Selector
         */
        public static final int btn_logout_selector=0x7f020059;

        /**  按钮按下状态的颜色 
         */
        public static final int btn_selector=0x7f020063;

        /**  背景图的颜色 
         */
        public static final int button_normal_shape=0x7f020069;

        /**  聊天拍照 
         */
        public static final int chat_add_camera_normal=0x7f02006a;

        public static final int chat_add_camera_press=0x7f02006b;

        /**  聊天地址 
         */
        public static final int chat_add_location_normal=0x7f02006c;

        public static final int chat_add_location_press=0x7f02006d;

        /**  聊天“+”号 
         */
        public static final int chat_add_normal=0x7f02006e;

        /**  聊天中发送图片<br>
         */
        public static final int chat_add_picture_normal=0x7f02006f;

        public static final int chat_add_picture_pressed=0x7f020070;

        /**  聊天“+”号 
         */
        public static final int chat_add_pressed=0x7f020071;

        /**  标题栏-背景图片（用于部分按钮实现透明背景效果） 
         */
        public static final int chat_base_action_bar_true_bg_normal=0x7f020072;

        /**  标题栏-背景图片，按下时 
         */
        public static final int chat_base_action_bar_true_bg_pressed=0x7f020073;

        /**  标题栏-背景图片，Selector 
         */
        public static final int chat_base_action_bar_true_bg_selector=0x7f020074;

        /**  底部按钮，拍照的<br>
         */
        public static final int chat_bottom_add_camera_selector=0x7f020075;

        public static final int chat_bottom_add_picture_selector=0x7f020076;

        public static final int chat_btn_add_selector=0x7f020077;

        /**  底部表情 
         */
        public static final int chat_btn_emo_selector=0x7f020078;

        public static final int chat_btn_fail_resend=0x7f020079;

        /**  键盘-底部消息 
         */
        public static final int chat_btn_keyboard=0x7f02007a;

        public static final int chat_btn_send_selector=0x7f02007b;

        /**  底部录音 
         */
        public static final int chat_btn_voice_normal=0x7f02007c;

        public static final int chat_btn_voice_selector=0x7f02007d;

        public static final int chat_button_add_location_selector=0x7f02007e;

        /**  标题栏-返回按钮 
         */
        public static final int chat_common_base_header_back_btn=0x7f02007f;

        /**  默认的错误图片 
         */
        public static final int chat_common_empty_photo=0x7f020080;

        /**  列表中图片加载失败 
         */
        public static final int chat_common_image_load_fail=0x7f020081;

        /**  默认的用户头像 
         */
        public static final int chat_default_user_avatar=0x7f020082;

        /**  底部表情 
         */
        public static final int chat_emo_normal=0x7f020083;

        public static final int chat_emo_pressed=0x7f020084;

        /**  聊天界面的发送失败后的按钮<br>
         */
        public static final int chat_fail_resend_normal=0x7f020085;

        public static final int chat_fail_resend_press=0x7f020086;

        public static final int chat_icon_voice0=0x7f020087;

        public static final int chat_icon_voice1=0x7f020088;

        public static final int chat_icon_voice2=0x7f020089;

        public static final int chat_icon_voice3=0x7f02008a;

        public static final int chat_icon_voice4=0x7f02008b;

        public static final int chat_icon_voice5=0x7f02008c;

        public static final int chat_item_location_default=0x7f02008d;

        /**  键盘 
         */
        public static final int chat_keyboard_normal=0x7f02008e;

        public static final int chat_keyboard_press=0x7f02008f;

        public static final int chat_layout_home_bg_bottombar=0x7f020090;

        /**  聊天-左边 
         */
        public static final int chat_left_qp=0x7f020091;

        /**  位置图很小 
         */
        public static final int chat_location_activity_icon_geo=0x7f020092;
        /**  输入框-背景<br>
         */
        public static final int chat_login_edit_normal=0x7f020093;

        public static final int chat_menu_people=0x7f020094;

        /**  信息发送失败 
         */
        public static final int chat_message_send_fail=0x7f020095;

        /**  语音录制按钮（中间有返回的背景色），用作拖动的图标 
         */
        public static final int chat_record_button_round_background=0x7f020098;

        /**  聊天-右边 
         */
        public static final int chat_right_qp=0x7f020099;

        /**  发送消息按钮<br>
         */
        public static final int chat_send_normal=0x7f02009a;

        public static final int chat_send_pressed=0x7f02009b;

        /**  底部转录音 
         */
        public static final int chat_setmode_keyboard_btn_normal=0x7f02009c;

        public static final int chat_setmode_keyboard_btn_pressed=0x7f02009d;

        /**  聊天中的短时间分空间<br>
         */
        public static final int chat_time_block=0x7f02009e;

        /**  聊天模块的列表ListView上的一条，用于不能播放的提示 
         */
        public static final int chat_top_voice_bg=0x7f02009f;

        /**  底部开始录音的按钮<br>
         */
        public static final int chat_voice_bg=0x7f0200a0;

        public static final int chat_voice_bg_pressed=0x7f0200a1;

        /**  拖住图标 - 左边<br>
         */
        public static final int chat_voice_left=0x7f0200a2;

        public static final int chat_voice_left1=0x7f0200a3;

        public static final int chat_voice_left2=0x7f0200a4;

        public static final int chat_voice_left3=0x7f0200a5;

        public static final int chat_voice_pressed=0x7f0200a6;

        /**  拖住图标 - 右边<br>
         */
        public static final int chat_voice_right=0x7f0200a7;

        public static final int chat_voice_right1=0x7f0200a8;

        public static final int chat_voice_right2=0x7f0200a9;

        /**  右边的播放图标<br>
         */
        public static final int chat_voice_right3=0x7f0200aa;

        /**  上拉刷新<br>
         */
        public static final int chat_xlistview_arrow=0x7f0200ab;

        /**  搜索框<br>
         */
        public static final int clear_edit_search_clear_normal=0x7f0200b4;

        public static final int clear_edit_search_clear_pressed=0x7f0200b5;

        public static final int clear_edittext_search_clear=0x7f0200b6;
        public static final int common_btn=0x7f0200c5;

        public static final int common_btn_normal=0x7f0200c6;

        public static final int common_btn_pressed=0x7f0200c7;

        public static final int common_input_bg=0x7f0200c9;

        /**  没有读过 
         */
        public static final int common_msg_tips=0x7f0200d0;

        /**  列表中右边的小图标 
         */
        public static final int common_view_right_arrow_pic=0x7f0200dd;

        /**  联系人右边的拼音框背景色 
         */
        public static final int contact_fragment_gallery_contacts_dialog_background=0x7f0200df;

        /**  消息搜索的图标 
         */
        public static final int contact_fragment_icon_msg_search=0x7f0200e0;

        /**  联系人列表中右边的拼音条 
         */
        public static final int contact_fragment_sortlistview_sidebar_background=0x7f0200e1;
        /**  请求群列表的Icon 
         */
        public static final int contact_group_icon=0x7f0200e4;

        /**  新的朋友图标 
         */
        public static final int contact_new_friends_icon=0x7f0200e5;

        /**  顶部的背景色 
         */
        public static final int contact_person_info_about_top_bg=0x7f0200e6;

        /**  新建朋友时的背景色 
         */
        public static final int contact_person_info_mid_bg=0x7f0200e7;

        public static final int discover_lay_icn_order_artist=0x7f0200ec;

        public static final int discover_lay_icn_order_artist_p=0x7f0200ed;

        public static final int emoji_angry=0x7f0200f4;

        /**  伤心的脸 
         */
        public static final int emoji_anguished=0x7f0200f5;

        public static final int emoji_astonished=0x7f0200f6;

        public static final int emoji_blush=0x7f0200f7;

        public static final int emoji_clap=0x7f0200f8;

        public static final int emoji_cold_sweat=0x7f0200f9;

        public static final int emoji_confounded=0x7f0200fa;

        public static final int emoji_confused=0x7f0200fb;

        public static final int emoji_cry=0x7f0200fc;

        public static final int emoji_disappointed=0x7f0200fd;

        public static final int emoji_disappointed_relieved=0x7f0200fe;

        public static final int emoji_dizzy_face=0x7f0200ff;

        public static final int emoji_expressionless=0x7f020100;

        public static final int emoji_fearful=0x7f020101;

        public static final int emoji_flushed=0x7f020102;

        public static final int emoji_frowning=0x7f020103;

        public static final int emoji_grimacing=0x7f020104;

        public static final int emoji_grin=0x7f020105;

        public static final int emoji_grinning=0x7f020106;

        public static final int emoji_heart_eyes=0x7f020107;

        public static final int emoji_hushed=0x7f020108;

        public static final int emoji_innocent=0x7f020109;

        /**  笑哭了 
         */
        public static final int emoji_joy=0x7f02010a;

        public static final int emoji_kissing=0x7f02010b;

        public static final int emoji_kissing_closed_eyes=0x7f02010c;

        public static final int emoji_kissing_face=0x7f02010d;

        public static final int emoji_kissing_heart=0x7f02010e;

        public static final int emoji_kissing_smiling_eyes=0x7f02010f;

        /**  哈哈大笑 
         */
        public static final int emoji_laughing=0x7f020110;

        public static final int emoji_mask=0x7f020111;

        public static final int emoji_neutral_face=0x7f020112;

        public static final int emoji_no_mouth=0x7f020113;

        public static final int emoji_open_mouth=0x7f020114;

        public static final int emoji_pensive=0x7f020115;

        public static final int emoji_persevere=0x7f020116;

        public static final int emoji_point_left=0x7f020117;

        public static final int emoji_point_right=0x7f020118;

        public static final int emoji_rage=0x7f020119;

        public static final int emoji_relaxed=0x7f02011a;

        public static final int emoji_relieved=0x7f02011b;

        /**  紧闭双眼 
         */
        public static final int emoji_satisfied=0x7f02011c;

        public static final int emoji_scream=0x7f02011d;

        public static final int emoji_sleeping=0x7f02011e;

        public static final int emoji_sleepy=0x7f02011f;

        /**  微笑 
         */
        public static final int emoji_smile=0x7f020120;

        public static final int emoji_smiley=0x7f020121;

        public static final int emoji_smirk=0x7f020122;

        public static final int emoji_sob=0x7f020123;

        public static final int emoji_stuck_out_tongue=0x7f020124;

        public static final int emoji_stuck_out_tongue_closed_eyes=0x7f020125;

        public static final int emoji_stuck_out_tongue_winking_eye=0x7f020126;

        /**  太阳镜 
         */
        public static final int emoji_sunglasses=0x7f020127;

        public static final int emoji_sweat=0x7f020128;

        /**  冷笑 
         */
        public static final int emoji_sweat_smile=0x7f020129;

        public static final int emoji_thumbsdown=0x7f02012a;

        public static final int emoji_thumbsup=0x7f02012b;

        public static final int emoji_tired_face=0x7f02012c;

        public static final int emoji_triumph=0x7f02012d;

        public static final int emoji_unamused=0x7f02012e;

        public static final int emoji_weary=0x7f02012f;

        /**  调皮的眨眨眼 
         */
        public static final int emoji_wink=0x7f020130;

        public static final int emoji_worried=0x7f020131;

        public static final int emoji_yum=0x7f020132;

        /**  联系人列表界面的默认Icon 
         */
        public static final int friend_default_ico_63=0x7f02013e;

        /**  群组详情按钮，主要是动态变化背景色用 
         */
        public static final int group_detail_btn=0x7f020140;

        public static final int head=0x7f020144;

        /**  对话中发送的"叉" 
         */
        public static final int ic_img_del=0x7f02016d;

        public static final int ic_roundcheck=0x7f020189;

        /**  联系人添加时的圈叉 
         */
        public static final int ic_roundclose=0x7f02018a;

        public static final int ic_warn=0x7f020191;

        public static final int icon=0x7f020194;

        /**  登录界面的背景图 
         */
        public static final int login_bg=0x7f02019d;

        /**  登陆框左边的账号ICon 
         */
        public static final int login_icon_account=0x7f02019e;

        public static final int login_icon_password=0x7f02019f;

        /**  聊天模块的ActionBar上的背景图片 
         */
        public static final int main_acvitivy_top_bar=0x7f0201a1;

        public static final int nearby_order=0x7f0201a9;

        /**  消息中的退出按钮 
         */
        public static final int profile_btn_logout_normal=0x7f0201ad;

        public static final int recent_message_text_color_selector=0x7f0201af;

        public static final int recent_name_text_color_selector=0x7f0201b0;

        /**  闪屏的背景色 
         */
        public static final int splash_back=0x7f0201cc;

        public static final int tab_textcolor=0x7f0201cf;

        public static final int tabbar_chat=0x7f0201d0;

        public static final int tabbar_chat_active=0x7f0201d1;

        /**  联系人界面 
         */
        public static final int tabbar_contacts=0x7f0201d2;

        public static final int tabbar_contacts_active=0x7f0201d3;

        /**  更多 
         */
        public static final int tabbar_discover=0x7f0201d4;

        public static final int tabbar_discover_active=0x7f0201d5;

        public static final int tabbar_me=0x7f0201d6;

        public static final int tabbar_me_active=0x7f0201d7;

        public static final int utils_icon_info_2=0x7f020242;
    }

    public static final class id {
        /**  登陆按钮ID<br>
         */
        public static final int activity_login_btn_login=0x7f0e0225;

        /**  注册按钮ID<br>
         */
        public static final int activity_login_btn_register=0x7f0e0226;

        /**  密码输入框ID<br>
         */
        public static final int activity_login_et_password=0x7f0e0224;

        /**  账号输入框ID<br>
         */
        public static final int activity_login_et_username=0x7f0e0223;

        /**  代表列表中"添加"功能时的图片 
         */
        public static final int add=0x7f0e01ef;

        /**  添加拍照<br>
         */
        public static final int addCameraBtn=0x7f0e017d;

        public static final int addFriendBtn=0x7f0e0212;

        /**  添加图片<br>
         */
        public static final int addImageBtn=0x7f0e017c;

        /**  添加地址<br>
         */
        public static final int addLocationBtn=0x7f0e017e;

        /**  已同意的文字 
         */
        public static final int agreedView=0x7f0e01f0;

        public static final int all_layout=0x7f0e020a;

        /**  可以设置透明度的控件 
         */
        public static final int alpha=0x7f0e01e8;

        public static final int arrow=0x7f0e01b4;
        public static final int audio_duration=0x7f0e0197;

        public static final int avatar=0x7f0e0195;

        /**  查看头像的箭头 
         */
        public static final int avatar_arrow=0x7f0e020d;

        /**  查看头像 
         */
        public static final int avatar_view=0x7f0e020c;

        public static final int backBtn=0x7f0e018c;
        public static final int bmapView=0x7f0e01a6;
        public static final int bottomLayout=0x7f0e01a1;

        /**  Menu底部ID<br>
         */
        public static final int btn_contact=0x7f0e02d9;

        /**  底部的Discover按钮 
         */
        public static final int btn_discover=0x7f0e02db;

        /**  Menu底部ID<br>
         */
        public static final int btn_message=0x7f0e02d7;

        /**  底部的myspace按钮 
         */
        public static final int btn_my_space=0x7f0e02dc;

        /**  注册按钮ID<br>
         */
        public static final int btn_register=0x7f0e022a;

        public static final int chatBottomLeftLayout=0x7f0e01a3;

        public static final int chatBottomRightLayout=0x7f0e0187;

        public static final int chatBtn=0x7f0e0213;

        /**  表情图标ID<br>
         */
        public static final int chatEmotionLayout=0x7f0e0180;

        public static final int chatMoreLayout=0x7f0e017f;

        /**  录音布局ID<br>
         */
        public static final int chatRecordLayout=0x7f0e0182;

        /**  文本布局ID<br>
         */
        public static final int chatTextLayout=0x7f0e0185;

        public static final int chatAddLayout=0x7f0e017b;

        public static final int checkbox=0x7f0e004e;

        public static final int contact_group_icon=0x7f0e021e;

        /**  对话详细中内容的布局ID 
         */
        public static final int contentLayout=0x7f0e0196;

        public static final int convList=0x7f0e02de;

        public static final int dialog=0x7f0e003d;

        /**  显示的距离 
         */
        public static final int distance_text=0x7f0e0221;

        /**  对话界面中表情上面的ImageView 
         */
        public static final int emotionImageView=0x7f0e0192;

        /**  表情区域的ViewPager<br>
         */
        public static final int emotionPager=0x7f0e0181;

        /**  再次输入密码ID<br>
         */
        public static final int ensurePasswordEdit=0x7f0e0229;

        public static final int fieldName=0x7f0e0367;
        public static final int fragment=0x7f0e02ee;

        public static final int fragment_container=0x7f0e02dd;

        public static final int frame_group=0x7f0e01fe;

        /**  新的朋友对应的黄色背景LayoutId 
         */
        public static final int frame_new=0x7f0e01f9;

        /**  表情输入区<br>
         */
        public static final int gridview=0x7f0e0191;

        public static final int group=0x7f0e01ff;

        /**  群Section
         */
        public static final int groupList=0x7f0e021d;

        public static final int group_line=0x7f0e0200;

        public static final int head_layout=0x7f0e020b;

        public static final int headerLayout=0x7f0e01a7;
        public static final int header_back_btn=0x7f0e00ec;

        /** 标题栏右侧按钮ID<br>
         */
        public static final int header_right_btn=0x7f0e00ef;

        /** 标题栏标题ID<br>
         */
        public static final int header_title=0x7f0e00ed;

        /**  网络请求布局ID
         */
        public static final int im_client_state_view=0x7f0e018a;

        public static final int imageBtn=0x7f0e0190;
        public static final int imageView=0x7f0e0193;
        public static final int imageView_warning_mydialog=0x7f0e01a8;

        /**  自定义Dialog布局ID
         */
        public static final int my_dialog_title=0x7f0e01a9;

        public static final int img_friend_avatar=0x7f0e01e9;

        public static final int iv_contact_tips=0x7f0e02da;

        /**  底部显示未读消息提示的View，有红点提示 
         */
        public static final int iv_msg_tips=0x7f0e01fa;

        /**  最近联系人中name左边的Icon 
         */
        public static final int iv_recent_avatar=0x7f0e0218;

        /**  底部"消息"按钮上的红点提示<p>只有新消息才会显示为红色<br>
         */
        public static final int iv_recent_tips=0x7f0e02d8;

        public static final int layout_group=0x7f0e01fd;

        public static final int layout_list=0x7f0e01f5;

        /**  联系人Tab中 我的 Section的名称 和 签名 部分 
         */
        public static final int layout_name=0x7f0e020e;

        /**  新的朋友列表项 
         */
        public static final int layout_new=0x7f0e01f8;

        public static final int leftContainer=0x7f0e018b;
        public static final int line=0x7f0e01fc;

        public static final int list_friends=0x7f0e01f6;

        /**  附近人的列表布局ID<br>
         */
        public static final int list_near=0x7f0e0220;

        /**  显示的位置 
         */
        public static final int locationView=0x7f0e019e;

        /**  显示的上次登陆时间 
         */
        public static final int login_time_text=0x7f0e0222;

        /**  最外层的布局，最早为联系人界面设计，希望让List与搜索Layout分开
         */
        public static final int mainLayout=0x7f0e02d5;

        /**  底部工具栏的Layout<br>
         */
        public static final int main_bottom=0x7f0e02d6;

        public static final int messageListView=0x7f0e01a2;

        /**  对话框右边的"取消" 
         */
        public static final int my_dialog_cancle_btn=0x7f0e01ac;

        /**  自定义Dialog布局ID
         */
        public static final int my_dialog_content=0x7f0e01aa;

        public static final int my_dialog_sure_btn=0x7f0e01ab;

        public static final int name=0x7f0e01ee;

        /**  名称布局ID，用于点击事件使用的，标记Section 
         */
        public static final int name_layout=0x7f0e0216;

        public static final int name_text=0x7f0e00de;

        /**  新朋友列表ListId<br>
         */
        public static final int newfriendList=0x7f0e0209;

        /**  密码输入框ID<br>
         */
        public static final int passwordEdit=0x7f0e0228;

        public static final int people=0x7f0e036c;
        public static final int playBtn=0x7f0e0194;

        /**  个人信息布局ID<br>
         */
        public static final int profile_avatar_layout=0x7f0e02e8;

        /**  个人信息布局ID<br>
         */
        public static final int profile_avatar_view=0x7f0e02e9;

        public static final int profile_checkupdate_view=0x7f0e02ec;

        /**  联系人中退出的按钮 
         */
        public static final int profile_logout_btn=0x7f0e02ed;

        public static final int profile_notifysetting_view=0x7f0e02eb;

        /**  个人资料的用户子标题 
         */
        public static final int profile_username_view=0x7f0e02ea;

        public static final int progressBar=0x7f0e01b5;
        /**  下拉刷新ID<br>
         */
        public static final int pull_to_refresh_head=0x7f0e01b3;

        /**  可点击 的Layout，主要用于退出群的Layout 
         */
        public static final int quit_layout=0x7f0e0217;

        /**  最近联系人中的内容 
         */
        public static final int recent_msg_text=0x7f0e021b;

        /**  最近联系人中的时间 
         */
        public static final int recent_teim_text=0x7f0e021c;

        public static final int recent_time_text=0x7f0e021a;

        /**  最近联系人中未读数 
         */
        public static final int recent_unread=0x7f0e0219;

        /**  录音按钮ID<br>
         */
        public static final int recordBtn=0x7f0e0183;

        /**  聊天界面的整个正文
         */
        public static final int refreshableView=0x7f0e01a0;

        public static final int rightContainer=0x7f0e018e;
        public static final int right_letter=0x7f0e01f7;

        /**  搜索的图标ID<br>
         */
        public static final int searchBtn=0x7f0e01ec;

        /**  消息搜索结果列表 
         */
        public static final int searchList=0x7f0e01ed;

        /**  联系人列表界面搜索输入框 
         */
        public static final int searchNameEdit=0x7f0e01eb;

        public static final int sendBtn=0x7f0e0188;

        /**  发送时间布局ID
         */
        public static final int sendTimeView=0x7f0e019d;

        /**  性别布局ID 
         */
        public static final int sexView=0x7f0e0211;

        /**  性别布局ID 
         */
        public static final int sex_layout=0x7f0e0210;

        /**  点击显示+的按钮 
         */
        public static final int showAddBtn=0x7f0e01a4;

        /**  点击显示表情的按钮 
         */
        public static final int showEmotionBtn=0x7f0e01a5;

        public static final int statusLayout=0x7f0e0199;

        /**  发送开始状态View
         */
        public static final int status_send_start=0x7f0e019a;

        public static final int status_send_failed=0x7f0e019c;

        public static final int status_send_succeed=0x7f0e019b;

        public static final int sure=0x7f0e036d;
        public static final int textBtn=0x7f0e018f;
        /**  文本内容ID<br>
         */
        public static final int textContent=0x7f0e019f;

        /**  转成文本(显示文本使用)的布局ID
         */
        public static final int textEdit=0x7f0e0186;

        public static final int textView=0x7f0e01b7;

        public static final int tips=0x7f0e01b6;
        public static final int titleView=0x7f0e018d;
        /**  转成录音的布局ID
         */
        public static final int turnToAudioBtn=0x7f0e0189;

        /**  转成文本的按钮ID<br>
         */
        public static final int turnToTextBtn=0x7f0e0184;

        /**  联系人界面中的头像文字部分 
         */
        public static final int tv_friend_name=0x7f0e01ea;

        /**  出现在顶部的View，用于提醒有多少请求 
         */
        public static final int tv_new_name=0x7f0e01fb;

        public static final int userList=0x7f0e0214;

        /**  加载用户头像和名称的GridView 
         */
        public static final int usersGrid=0x7f0e0215;

        /**  用户名布局ID<br>
         */
        public static final int username=0x7f0e0198;

        /**  第一个的用户名<br>
         */
        public static final int username_view=0x7f0e020f;

        /**  用户名输入框ID<br>
         */
        public static final int usernameEdit=0x7f0e0227;

        /**  请求时的一句话 
         */
        public static final int valueEdit=0x7f0e0368;
        public static final int xlistview_footer_content=0x7f0e01b8;

        public static final int xlistview_footer_hint_textview=0x7f0e01ba;

        public static final int xlistview_footer_progressbar=0x7f0e01b9;

        public static final int xlistview_header_arrow=0x7f0e01bc;

        public static final int xlistview_header_content=0x7f0e01bb;

        public static final int xlistview_header_progressbar=0x7f0e01bd;

    }
    public static final class layout {
        public static final int activity_main=0x7f03004f;

        public static final int chat_bottom_add_layout=0x7f030093;

        /**  底部 +，包括图片等底部工具栏<br>
         */
        public static final int chat_bottom_more_layout=0x7f030094;

        public static final int chat_bottom_record_layout=0x7f030095;

        public static final int chat_bottom_text_layout=0x7f030096;

        public static final int chat_client_state_view=0x7f030097;

        public static final int chat_common_base_header=0x7f030098;

        public static final int chat_common_base_header_right_btn=0x7f030099;

        public static final int chat_common_base_header_right_image_btn=0x7f03009a;

        public static final int chat_emotion_gridview=0x7f03009b;

        /**  表情项<br>
         */
        public static final int chat_emotion_item=0x7f03009c;

        public static final int chat_image_brower_layout=0x7f03009d;
        public static final int chat_item_audio=0x7f03009e;

        /**  聊天界面，左边的Layout <br>
         */
        public static final int chat_item_base_left=0x7f03009f;

        /**  聊天界面，右边的Layout <br>
         */
        public static final int chat_item_base_right=0x7f0300a0;

        /**  聊天中的消息Layout <br>
         */
        public static final int chat_item_base_status=0x7f0300a1;

        /**  聊天界面时间Layout
         */
        public static final int chat_item_base_time=0x7f0300a2;

        /**  聊天图片Layout<br>
         */
        public static final int chat_item_image=0x7f0300a3;

        /**  聊天位置Layout<br>
         */
        public static final int chat_item_location=0x7f0300a4;

        /**  聊天文本 
         */
        public static final int chat_item_text=0x7f0300a5;

        public static final int chat_layout=0x7f0300a6;

        public static final int chat_location_activity=0x7f0300a7;

        public static final int chat_my_dialog=0x7f0300a8;

        /**  带下拉刷新功能的聊天界面布局 
         */
        public static final int chat_pull_to_refresh=0x7f0300aa;

        /**  录音布局
         */
        public static final int chat_record_layout=0x7f0300ab;

        public static final int chat_xlistview_footer=0x7f0300ac;

        public static final int chat_xlistview_header=0x7f0300ad;

        public static final int common_divider=0x7f0300c4;

        /**  通用操作条<br>
         */
        public static final int common_header_layout=0x7f0300c6;

        /**  用户列表的一个子项布局，包括 头像 + 文字等<br>
         */
        public static final int common_user_item=0x7f0300c9;

        /**  带右箭头的，用于显示可点击的列表 
         */
        public static final int common_view_right_arrow=0x7f0300ca;

        /**  添加朋友界面 
         */
        public static final int contact_add_friend_activity=0x7f0300cb;

        /**  联系人对应的Item<br>
         */
        public static final int contact_add_friend_item=0x7f0300cc;

        /**  联系人Fragment<br>
         */
        public static final int contact_fragment=0x7f0300ce;

        public static final int contact_fragment_header_layout=0x7f0300cf;

        public static final int contact_new_friend_activity=0x7f0300d3;

        /**  一些Person的信息<p>Simple说明<br>
         */
        public static final int contact_person_info_activity=0x7f0300d4;

        /**  用户的可选列表<p>将系统中用户以Sectionlist的情况分开<br>
         */
        public static final int conversation_add_members_item=0x7f0300d6;

        /**  一个带顶部标题栏、用于选择用户（如朋友、小组等）的布局 
         */
        public static final int conversation_add_members_layout=0x7f0300d7;

        public static final int conversation_detail_activity=0x7f0300d8;

        public static final int conversation_item=0x7f0300d9;

        /**  Main的列表界面 
         */
        public static final int conversation_list_activity=0x7f0300da;

        public static final int conversation_list_item=0x7f0300db;

        /**  群详细中的member的Item 
         */
        public static final int conversation_member_item=0x7f0300dc;

        public static final int discover_fragment=0x7f0300e3;

        /**  附近人列表的每一行 
         */
        public static final int discover_near_people_item=0x7f0300e4;

        /**  登陆界面布局ID<br>
         */
        public static final int entry_login_activity=0x7f0300e7;

        public static final int entry_register_activity=0x7f0300e8;

        /**  闪屏界面布局ID<br>
         */
        public static final int entry_splash_layout=0x7f0300e9;

        /**  主页面，包括MessageFragment,ContactFragment<br>
         */
        public static final int main_activity=0x7f030149;

        /**  底部的"消息" Fragment
         */
        public static final int message_fragment=0x7f03014a;

        /**  底部"我"的Fragment
         */
        public static final int profile_fragment=0x7f030156;

        public static final int profile_setting_notify_layout=0x7f030157;

        public static final int refreshable_view_pull_to_refresh_header=0x7f030159;
        public static final int update_content_layout=0x7f03017e;
    }

    public static final class menu {
        public static final int chat_ativity_menu=0x7f0f0000;
        public static final int update_content_menu=0x7f0f0001;
    }

    public static final class string {
        /** 项目名称Title<br>
         */
        public static final int app_name=0x7f080040;

        public static final int chat_activity_loadMessagesFinish=0x7f080042;

        public static final int chat_activity_select_picture=0x7f080043;

        public static final int chat_audio=0x7f080044;

        public static final int chat_base_list_view_listEmptyHint=0x7f080045;
        public static final int chat_base_list_view_noMore=0x7f080046;
        public static final int chat_bottom_camera=0x7f080047;

        public static final int chat_bottom_location=0x7f080048;

        public static final int chat_bottom_picture=0x7f080049;

        public static final int chat_bottom_record_layout_pressToRecord=0x7f08004a;

        public static final int chat_cancelRecord=0x7f08004b;

        public static final int chat_cannotFindResult=0x7f08004c;
        public static final int chat_cannotGetYourAddressInfo=0x7f08004d;
        /**  未部署云代码提示 
         */
        public static final int chat_cloudCodeNotDeployTips=0x7f08004e;

        /**  头像 
         */
        public static final int chat_common_avatar=0x7f08004f;

        /**  取消 
         */
        public static final int chat_common_cancel=0x7f080050;
        /**  编辑标题 
         */
        public static final int chat_common_change_title=0x7f080051;
        public static final int chat_common_emptyStr=0x7f080052;
        /**  昵称 
         */
        public static final int chat_common_nickname=0x7f080053;

        /**  请输入 
         */
        public static final int chat_common_please_input_hint=0x7f080054;
        /**  用户名 
         */
        public static final int chat_common_username=0x7f080055;

        /**  表情 
         */
        public static final int chat_emotion=0x7f080056;

        public static final int chat_failed=0x7f080057;

        public static final int chat_geoIsSame=0x7f080058;
        public static final int chat_getGeoInfoFailed=0x7f080059;
        public static final int chat_image=0x7f08005a;

        public static final int chat_location_activity_send=0x7f08005b;
        public static final int chat_location_mapKeyErrorTips=0x7f08005c;
        public static final int chat_newMessage=0x7f08005d;

        public static final int chat_pleaseCheckNetwork=0x7f08005e;
        public static final int chat_position=0x7f08005f;
        public static final int chat_pull_to_refresh=0x7f080060;

        public static final int chat_received=0x7f080061;

        /**  已读 
         */
        public static final int chat_record_button_haveRead=0x7f080062;

        /**  请再多说一些 
         */
        public static final int chat_record_button_pleaseSayMore=0x7f080063;

        public static final int chat_record_button_releaseToCancel=0x7f080064;

        public static final int chat_record_button_slideUpToCancel=0x7f080065;

        public static final int chat_refreshing=0x7f080066;

        public static final int chat_release_to_refresh=0x7f080067;

        /**  显示反向解析结果 
         */
        public static final int chat_reverseGeoCodeResultIs=0x7f080068;
        /**  发送中 
         */
        public static final int chat_sending=0x7f080069;

        /**  已发送 
         */
        public static final int chat_sent=0x7f08006a;

        public static final int chat_sessionPausedTips=0x7f08006b;

        public static final int chat_utils_hardLoading=0x7f08006c;
        /**  请选择 
         */
        public static final int chat_utils_please_choose=0x7f08006d;
        public static final int chat_utils_right=0x7f08006e;
        /**  分享 
         */
        public static final int chat_utils_share=0x7f08006f;
        /**  提示 
         */
        public static final int chat_utils_tips=0x7f080070;
        public static final int chat_xlistview_footer_hint_normal=0x7f080071;
        /**  松开载入更多 
         */
        public static final int chat_xlistview_footer_hint_ready=0x7f080072;
        public static final int common_sure=0x7f080075;

        public static final int contact=0x7f080076;

        public static final int contact_account=0x7f080077;

        public static final int contact_add=0x7f080078;

        public static final int contact_add_friend=0x7f080079;

        /**  已经添加 
         */
        public static final int contact_agreed=0x7f08007a;

        public static final int contact_alreadyCreateAddRequest=0x7f08007b;
        public static final int contact_chat=0x7f08007c;

        /**  删除联系人 
         */
        public static final int contact_deleteContact=0x7f08007d;

        /**  删除 
         */
        public static final int contact_deleteFriendRequest=0x7f08007e;

        /**  已删除 
         */
        public static final int contact_deleteSucceed=0x7f08007f;

        /**  联系人详细信息 
         */
        public static final int contact_detailInfo=0x7f080080;

        /**  女 
         */
        public static final int contact_female=0x7f080081;

        /**  查找朋友 
         */
        public static final int contact_findFriends=0x7f080082;

        /**  男 
         */
        public static final int contact_male=0x7f080083;

        /**  新的朋友 
         */
        public static final int contact_new_friends=0x7f080084;

        public static final int contact_personalInfo=0x7f080085;

        public static final int contact_search=0x7f080086;

        public static final int contact_sendRequestSucceed=0x7f080087;
        /**  群组成员 
         */
        public static final int conversation_Members=0x7f080088;

        /**  该群已被解散 
         */
        public static final int conversation_alreadyQuitConv=0x7f080089;

        /**  创建 
         */
        public static final int conversation_create=0x7f08008a;

        /**  邀请 
         */
        public static final int conversation_detail_invite=0x7f08008b;

        /**  踢出成功 
         */
        public static final int conversation_detail_kickSucceed=0x7f08008c;

        /**  群组信息 
         */
        public static final int conversation_detail_title=0x7f08008d;

        /**  群组 
         */
        public static final int conversation_group=0x7f08008e;

        /**  对话-邀请成员 
         */
        public static final int conversation_inviteMembers=0x7f08008f;

        /**  对话-邀请成功 
         */
        public static final int conversation_inviteSucceed=0x7f080090;

        /**  剔除 
         */
        public static final int conversation_kickTips=0x7f080091;

        /**  消息 
         */
        public static final int conversation_messages=0x7f080092;

        /**  群组名称 
         */
        public static final int conversation_name=0x7f080093;

        /**  退出群组 
         */
        public static final int conversation_quitGroup=0x7f080094;

        /**  综合 
         */
        public static final int discover_fragment_distance=0x7f08009b;

        /**  最近 
         */
        public static final int discover_fragment_loginTime=0x7f08009c;

        /**  排序方式 
         */
        public static final int discover_fragment_sort=0x7f08009d;

        public static final int discover_metres=0x7f08009e;
        /**  最近活跃 
         */
        public static final int discover_recent_login_time=0x7f08009f;

        /**  附近的人 
         */
        public static final int discover_title=0x7f0800a0;

        /**  未知距离 
         */
        public static final int discover_unknown=0x7f0800a1;

        /**  确认密码 
         */
        public static final int ensurePassword=0x7f0800a4;

        /**  再输入一次密码 
         */
        public static final int ensurePasswordHint=0x7f0800a5;

        /**  密码输入框提示<br>
         */
        public static final int entry_register_activity_password=0x7f0800a6;

        /**  请求动作信息 
         */
        public static final int invitation_action=0x7f0800a9;
        /**  登录 
         */
        public static final int login=0x7f0800ad;

        /**  登陆密码输入框提示<br>
         */
        public static final int login_password_hint=0x7f0800ae;

        /**  登陆用户名输入框提示<br>
         */
        public static final int login_username_hint=0x7f0800af;

        /**  我们已成为好友啦 
         */
        public static final int message_when_agree_request=0x7f0800b0;

        /**  还没有账户？ 
         */
        public static final int not_have_account=0x7f0800b3;

        /**  密码不能为空 
         */
        public static final int password_can_not_null=0x7f0800b7;

        /**  密码不一致 
         */
        public static final int password_not_consistent=0x7f0800b8;

        public static final int profile_fragment_checkUpdate=0x7f0800b9;

        /**  通知设置 
         */
        public static final int profile_notifySetting=0x7f0800ba;

        /**  收到消息时通知 
         */
        public static final int profile_notifyWhenNews=0x7f0800bb;

        /**  设置 
         */
        public static final int profile_settings=0x7f0800bc;

        /**  我 
         */
        public static final int profile_title=0x7f0800bd;

        /**  震动 
         */
        public static final int profile_vibrate=0x7f0800be;

        /**  向您发出请求 
         */
        public static final int push_add_request=0x7f0800c3;
        public static final int refreshable_view_pull_to_refresh=0x7f0800c5;
        public static final int refreshable_view_refreshing=0x7f0800c6;
        public static final int refreshable_view_release_to_refresh=0x7f0800c7;
        /**  注册 
         */
        public static final int register=0x7f0800c8;

        /**  注册失败 
         */
        public static final int registerFailed=0x7f0800c9;

        /**  注册成功 
         */
        public static final int registerSucceed=0x7f0800ca;

        /**  立即注册 
         */
        public static final int register_rightnow=0x7f0800cb;

        /**  声音 
         */
        public static final int setting_preference_voice=0x7f0800cf;

        /**  获取数据失败 
         */
        public static final int update_service_failedToGetData=0x7f08010f;

        /**  发现新版本 
         */
        public static final int update_service_haveNewVersion=0x7f080110;
        /**  安装新的版本 
         */
        public static final int update_service_installNewVersion=0x7f080111;
        /**  稍后通知 
         */
        public static final int update_service_laterNotify=0x7f080112;
        /**  确认更新？ 
         */
        public static final int update_service_sureToUpdate=0x7f080113;
        /**  更新说明 
         */
        public static final int update_service_updateLog=0x7f080114;
        /**  当前版本已是最新版本 
         */
        public static final int update_service_versionIsAlreadyNew=0x7f080115;
        /**  用户名不能为空 
         */
        public static final int username_cannot_null=0x7f080116;

        public static final int utils_kilometres=0x7f080117;
    }

    public static final class style {
        /**  应用程序的基础色调<br> 
         */
        public static final int AppBaseTheme=0x7f0c0002;

        public static final int ActionBarStyle=0x7f0c0069;

        public static final int ActionBarTitleStyle=0x7f0c006a;

        public static final int AnimStyle2=0x7f0c0079;

        public static final int Animations=0x7f0c007a;

        public static final int Avatar=0x7f0c0086;

        /**  按键的可用时的样式 
         */
        public static final int Button=0x7f0c00a5;

        /**  按键的可用时的样式
        Normal Button.
        setTextColor的第一个点击时/不点击时，第2个禁用时
         */
        public static final int Button_Larger=0x7f0c00a6;

        /**  按键的可用时的样式
        Normal Button.
        setTextColor的第一个点击时/不点击时，第2个禁用时
         */
        public static final int Button_Normal=0x7f0c00a7;

        /**  Base application theme for API 11+. This theme completely replaces
        AppBaseTheme from res/values/styles.xml on API 11+ devices.
         */
        public static final int ChatMainTheme=0x7f0c00a8;

        /**  Title style for API 11+. This sets the title style for all windows
        on API 11+ devices. In order to make the text look good on
        any background, background and textColor values are no longer specified.
         */
        public static final int DialogWindowTitle=0x7f0c00b2;

        /**  水平分割线<br>
         */
        public static final int DividerLine=0x7f0c00b3;

        /**  水平分割线<br>
         */
        public static final int DividerLine_Horizontal=0x7f0c00b4;

        public static final int DividerLine_Vertical=0x7f0c00b5;

        /**  局部输入框风格<br>
         */
        public static final int EditText=0x7f0c00b6;

        /**  局部输入框风格<br>
         */
        public static final int EditText_Password=0x7f0c00b7;

        /**  局部输入框风格<br>
         */
        public static final int EditText_UserName=0x7f0c00b8;

        /**  局部输出框风格<br>
         */
        public static final int My=0x7f0c00bc;

        /**  按键的可用时的样式 
         */
        public static final int My_Button_logout=0x7f0c00bd;

        /**  按键的可用时的样式 
         */
        public static final int My_Button_theme=0x7f0c00be;

        public static final int My_ImageView=0x7f0c00bf;

        public static final int My_ImageView_Photo_Avatar=0x7f0c00c0;

        public static final int My_ImageView_Photo_Middle=0x7f0c00c1;

        /**  普通文本框
        lable 标签样式
         */
        public static final int My_TextView=0x7f0c00c2;

        public static final int My_TextView__Black=0x7f0c00c3;

        public static final int My_TextView__Gray=0x7f0c00c4;

        public static final int My_TextView__White=0x7f0c00c5;

        /**  注册界面 修改密码提示
        Edit Text.
         */
        public static final int Register_Edit=0x7f0c00c7;

        /**  注册界面 修改密码输入框
        Edit Text.
         */
        public static final int Register_Input=0x7f0c00c8;

        /**  初始TextView样式
        lable 标签样式
         */
        public static final int TextAppearance=0x7f0c00cb;

        /**  Title text style for API 11+. This sets the title text size, style, and color
        for all windows on API 11+ devices.
         */
        public static final int TextAppearance_DialogWindowTitle=0x7f0c00f5;

        /**  应用级别的  Large Text
         */
        public static final int TextAppearance_Large=0x7f0c00f6;

        /**  应用级别的  Normal Text
         */
        public static final int TextAppearance_Normal=0x7f0c00f7;

        public static final int TextAppearance_small=0x7f0c00fb;

        public static final int alert=0x7f0c0142;

        public static final int chat_avatar=0x7f0c0143;

        public static final int chat_content_date_style=0x7f0c0144;

        public static final int chat_item_inner_layout=0x7f0c0145;

        public static final int chat_item_inner_left_layout=0x7f0c0146;

        public static final int chat_item_inner_right_layout=0x7f0c0147;

        public static final int chat_item_layout=0x7f0c0148;

        public static final int chat_play_btn=0x7f0c0149;

        public static final int chat_record_button_toast_dialog_style=0x7f0c014a;

        public static final int chat_text_date_style=0x7f0c014b;

        public static final int chat_text_name_style=0x7f0c014c;

        public static final int conversation_detail_base_left_layout=0x7f0c014d;

        public static final int conversation_detail_base_left_style=0x7f0c014e;

        public static final int profile_fragment_left_text=0x7f0c0153;

    }
    public static final class styleable {
        public static final int[] ChatPlayBtn={0x7f01001f};
        public static final int ChatPlayBtn_left=0x0000000;
    }

    public static final class xml {
        public static final int setting_preference=0x7f050000;

    }
}
