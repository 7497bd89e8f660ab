/*
 * Holds shared string constants: key names at the top level and action names grouped in the nested
 * ActionClass. Fields of an interface are implicitly public, static and final, so the explicit
 * final modifiers change nothing. Code that uses these constants matches on the string values, not
 * on the field names, so editing a value changes what every such lookup or comparison uses.
 */
package com.library.constant;

public interface HawkConst {
    final String PHONE = "phone"; // 手机号
    final String AVATAR = "avatar"; // 全局参数avatar
    final String NICK_NAME = "nickName"; // 全局参数nickName
    final String TX_ACCOUNT = "tx_account"; // 腾讯云account
    final String TX_SIGN = "tx_sign"; // 腾讯云sign
    final String UID = "uid"; // 全局参数UID
    final String MAKER = "MAKER_"; // 制作人
    final String FIRST_IN = "first_in"; // 是否是第一次进入应用
    final String MAKERS = "isMaker"; // 是否是制作人
    final String DRIVER = "isDriver"; // 是否是司机
    final String SUPPLIER = "isSuppiler"; // 是否是供应商
    final String COLONE = "ColonelActivity"; // 团长
    final String SESSION_ID = "sessionId"; // 会话id
    final String BD_LOCATION = "BDLocation"; // 定位信息
    final String H5MAPKEY = "H5mapkey"; // H5 mapKey
    final String H5MAPURL = "H5mapurl"; // H5 mapUrl
    final String NO_DISTURB = "noDisturb"; // 消息免打扰
    final String OTHERS_SHARE = "others_share"; // 其他分享
    final String CROWD_PROTOCOL = "crowdProtocol"; // 众筹协议
    final String LIVE_REMIND = "liveRemind"; // 直播提醒
    final String LIVE_CONSUMER_REMINDER = "liveConsumerReminder"; // 直播消费者提醒
    final String STRANGE_MESSAGE = "strangeMessage"; // 陌生人消息
    final String STATUS_BAR_HEIGHT = "status_bar_height"; // 状态栏高度
    /**
     * This field has no final modifier, but as an interface field it is still a public static
     * final constant like the others.
     */
    String PERSON_CENTER_DTO = "personCenterDto"; // 用户中心信息


    /**
     * A class nested in an interface is implicitly public and static, so these action names are
     * reached as HawkConst.ActionClass.NAME without any instance.
     */
    public class ActionClass {
        public static final String ACTION_DEL_FOLLOW = "action_del_follow";
        public static final String ACTION_ADD_ROOM_BLACK = "action_add_room_black";
        //领取红包
        public static final String ACTION_GTE_RED_PACKET = "action_get_red_packet";
        //连麦
        public static final String ACTION_CONNECT_MIC_INVITE = "action_connect_mic_invite";
        public static final String ACTION_CHOOSE_SONG = "action_choose_song"; // 拉取聊天室界面点歌
        public static final String ACTION_CONNECT_MIC_INVITE_OTHER = "action_connect_mic_invite_other";   //连麦,其他人的邀请
        public static final String ACTION_JPUSH_RECEIVER = "action_jpush_receiver";  //极光推送接收
    }
}
