// Stand-in for the Umeng social share SDK (com.umeng.socialize.weixin.media.WeiXinShareContent): content
// shared to a WeChat friend.
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {
}
