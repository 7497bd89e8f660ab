/*
 * Gathers shared string keys, role names, permission values, chat message types and numeric
 * custom-command codes for the live-streaming code, all as public static final values with no
 * methods or state. Keys for stored values come first, then app settings, room roles and their
 * auth values, and chat types. Command codes follow in three ranges: general ones from -1 to 5,
 * room actions from 3000 to 3007, and co-host (连麦) signals from 2048 to 2060.
 */
package com.melbelia.wantong.txlive.model;

public class Constants {

    /**
     * These four strings are lookup key names for stored or passed values, not the values
     * themselves.
     */
    public static final String PWD = "password";
    public static final String ACCOUNT = "account";
    public static final String USERINFO = "userInfo";
    public static final String ROOM = "room";
    /** · 此处需要用户指定腾讯云实时音视频 APPID 及 BIZID */
    public static final int APPID                            =      0;//App ID
    public static final int BIZID                            =      0;
    /** · 此处需要用户指定 App 存放的文件路径，例如我们将其放进 Suixinbo 主目錄 */
    public static final String ROOT_DIR                      =     "/sdcard/Suixinbo/";

    /** · 默认房间人数为50  */
    public static final int MAX_SIZE  = 50;
    /** · 有关角色及权限 (用户自己可根据自己的房间规则定制)*/
    public static final String ROLE_GUEST                    =     "Guest";
    public static final String ROLE_LIVEGUEST                =     "LiveGuest";
    /**
     * Same text as HOST_ROLE, just as ROLE_GUEST and ROLE_LIVEGUEST equal NORMAL_MEMBER_ROLE and
     * VIDEO_MEMBER_ROLE, so both sets name the same three roles.
     */
    public static final String ROLE_MASTER                   =     "LiveMaster";
    /** · (腾讯定定义的角色名称请不要做修改 "LiveMaster/Guest/LiveGuest" )*/
    public static final String HOST_ROLE                     =     "LiveMaster";
    public static final String NORMAL_MEMBER_ROLE            =     "Guest";
    public static final String VIDEO_MEMBER_ROLE             =     "LiveGuest";
    /**
     * As a long, -1 has all 64 bits set, while NORMAL_MEMBER_AUTH's 170 is binary 10101010,
     * setting only bits 1, 3, 5 and 7.
     */
    public static final long HOST_AUTH = -1;
    public static final long VIDEO_MEMBER_AUTH               =     -1;
    public static final long NORMAL_MEMBER_AUTH              =     170;

    /** · 聊天消息类型 */
    public static final int TEXT_TYPE                        =     0;//文本聊天
    /**
     * Chat types are not consecutive: 1 to 4 are unused here, and SONG_TYPE at 5 sits below
     * GIFT_TYPE at 6.
     */
    public static final int GIFT_TYPE                        =     6;//礼物
    public static final int SONG_TYPE                        =     5;//点歌
    public static final int SYSTEM_TYPE                      =     7;//系统

    /** · 用户操作*/
    public static final String CMD_KEY                       =     "userAction";//自定义消息choice
    public static final String CMD_PARAM                     =     "actionParam";//自定义消息param
    public static final int AVIMCMD_NONE                     =     0; //无操作
    /**
     * The only negative code, so plain text never collides with any custom command value, all of
     * which are 0 or greater.
     */
    public static final int AVIMCMD_TEXT                     =     -1;//文本消息
    public static final int AVIMCMD_ENTERLIVE                =     1; //用户加入直播, 群消息, 自动产生
    public static final int AVIMCMD_EXITLIVE                 =     2; //用户退出直播, 群消息, 自动产生
    /**
     * PRAISE (3) and LIKE (3006) both describe likes but are distinct numbers, so a comparison
     * with one never matches the other.
     */
    public static final int AVIMCMD_PRAISE                   =     3; //点赞消息, 普通消息
    public static final int AVIMCMD_HOST_LEAVE               =     4; //主播暂时离开
    public static final int AVIMCMD_HOST_BACK                =     5; //主播回来
    /**
     * Room-action codes fill 3000 to 3007; AVIMCMD_GIFT is declared last but holds the lowest
     * value, 3000.
     */
    public static final int AVIMCMD_SONG                     =     3001;//点歌消息
    public static final int AVIMCMD_SHUTUP                   =     3002;//禁言
    public static final int AVIMCMD_KICK_OUT                 =     3003;//踢人
    public static final int AVIMCMD_BARRAGE_MESSAGE          =     3004;//弹幕消息
    public static final int AVIMCMD_CHANGE_BACKGROUND        =     3005;//改变背景
    public static final int AVIMCMD_LIKE                     =     3006;//点赞消息 3006
    public static final int AVIMCMD_RED_PACKET               =     3007;//发红包
    public static final int AVIMCMD_GIFT                     =     3000;//送礼物

    //连麦
    public static final int AVIMCMD_MULTI                           = 2048; //连麦自定义消息
    /**
     * After the base value 2048 (2 to the 11th power), co-host codes run without gaps from 2049 to
     * 2060.
     */
    public static final int AVIMCMD_MUlTI_HOST_INVITE               = 2049; //主播邀请
    public static final int AVIMCMD_MULTI_CANCEL_INTERACT           = 2050; //观众取消互动
    public static final int AVIMCMD_MUlTI_JOIN                      = 2051; //观众接受邀请
    public static final int AVIMCMD_MUlTI_REFUSE                    = 2052; //观众拒绝邀请
    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTMIC    = 2053; //观众请求上麦(开启互动)
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTMIC   = 2054; //观众被主播下麦(关闭互动)
    public static final int AVIMCMD_MULTI_HOST_ENABLEINTERACTCAMERA = 2055; //观众请求开启视频
    public static final int AVIMCMD_MULTI_HOST_DISABLEINTERACTCAMERA= 2056; //通知观众关闭视频
    public static final int AVIMCMD_MULTI_HOST_CANCELINVITE         = 2057; //取消邀请
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_CAMERA      = 2058; //推送打开摄像头消息
    public static final int AVIMCMD_MULTI_HOST_CONTROLL_MIC         = 2059; //推送打开麦克风消息
    public static final int AVIMCMD_MULTI_HOST_SWITCH_CAMERA        = 2060; //翻转摄像头

    //混流服务地址
    public static final String MIX_SERVER = "http://fcgi.video.qcloud.com";
    //混流 API key，修改为您的应用
    public static final String MIX_API_KEY = "YOUR_MIX_API_KEY";
    //1表示点播，0表示直播，请据此使用不同的API，默认为点播
    public static final int VOD_MODE = 1;
}
