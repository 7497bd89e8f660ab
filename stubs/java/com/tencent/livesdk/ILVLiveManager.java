/*
 * Stand-in for the Tencent live SDK's manager (the real SDK is not served). Not the real SDK: rooms
 * are entered at once, and each custom command sent comes back, on the main thread, to the message
 * listener of the configuration given to init, as the room's members receive it. A text goes to the
 * room's other members, none on this one device: its sender shows it itself. When the live's server
 * ends a room, its group's members here get the group's dissolution notice.
 */
package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;

import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.HashSet;
import java.util.Set;

public class ILVLiveManager {
    private static final ILVLiveManager instance = new ILVLiveManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Rooms created on this device and not yet closed. */
    private final Set<Integer> hostedRooms = new HashSet<>();
    private ILVLiveConfig config = new ILVLiveConfig();
    private AVRootView rootView;
    private int roomId = -1;

    public static ILVLiveManager getInstance() {
        return instance;
    }

    public int init(ILVLiveConfig config) {
        this.config = config;
        return 0;
    }

    public void setAvVideoView(AVRootView view) {
        rootView = view;
    }

    public int createRoom(final int roomId, final ILVLiveRoomOption option, final ILiveCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ILiveLoginManager.getInstance().isLogin()) {
                    callBack.onError("ILiveSDK", 6017, "not logged in");
                } else if (hostedRooms.contains(roomId)) {
                    callBack.onError("IMSDK", 10021, "group already exists");
                } else {
                    hostedRooms.add(roomId);
                    enter(roomId, option, callBack);
                }
            }
        });
        return 0;
    }

    public int joinRoom(final int roomId, final ILVLiveRoomOption option, final ILiveCallBack callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ILiveLoginManager.getInstance().isLogin()) {
                    callBack.onError("ILiveSDK", 6017, "not logged in");
                } else {
                    enter(roomId, option, callBack);
                }
            }
        });
        return 0;
    }

    private void enter(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        this.roomId = roomId;
        ILiveRoomManager.getInstance().enterRoom(roomId);
        if (option.autoCamera) {
            ILiveRoomManager.getInstance().enableCamera(ILiveRoomManager.getInstance().getCurCameraId(), true);
        }
        if (rootView != null) {
            rootView.onSubViewsCreated();
        }
        callBack.onSuccess(null);
    }

    /** The role changes at once; the caller opens the camera and microphone itself. */
    public int upToVideoMember(String role, boolean autoCamera, boolean autoMic, final ILiveCallBack<ILVChangeRoleRes> callBack) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(new ILVChangeRoleRes());
            }
        });
        return 0;
    }

    public int sendText(final ILVText text, final ILiveCallBack callBack) {
        return send(callBack, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public int sendCustomCmd(final ILVCustomCmd cmd, final ILiveCallBack callBack) {
        return send(callBack, new Runnable() {
            @Override
            public void run() {
                if (config.liveMsgListener != null) {
                    String me = ILiveLoginManager.getInstance().getMyUserId();
                    config.liveMsgListener.onNewCustomMsg(cmd, me, new TIMUserProfile(me));
                }
            }
        });
    }

    /** Answers the sender, then hands the message to the room's listener. */
    private int send(final ILiveCallBack callBack, final Runnable deliver) {
        if (!ILiveLoginManager.getInstance().isLogin()) {
            if (callBack != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError("ILiveSDK", 6017, "not logged in");
                    }
                });
            }
            return 6017;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
                deliver.run();
            }
        });
        return 0;
    }

    /**
     * The cloud dissolves a room's group, as the live's server does when the live ends: a member of
     * that room on this device gets the group's system notice. A room hosted here ends by its own close.
     */
    public void dismissGroup(final int roomId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (roomId == ILVLiveManager.this.roomId && !hostedRooms.contains(roomId) && config.liveMsgListener != null) {
                    config.liveMsgListener.onNewOtherMsg(TIMManager.getInstance().groupNotice(String.valueOf(roomId),
                            TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE));
                }
            }
        });
    }

    /** Leaves the room; a room created here is closed with it. */
    public void onDestory() {
        hostedRooms.remove(roomId);
        roomId = -1;
        rootView = null;
        ILiveRoomManager.getInstance().quitRoom();
    }
}
