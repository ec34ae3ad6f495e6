/*
 * Runs the live-room chat over a socket.io connection: it opens a signed connection, registers one
 * listener per event, and emits room actions as small JSON objects. Store room and user identity
 * with intInroomData before initSocket, because the connect handler replays those fields in an
 * inroom message. Every sender returns quietly while no socket exists. Incoming events are parsed
 * with Gson into RoomChatModel and handed to ChatViewInterface on the Android main thread. A
 * reconnect event replaces the socket by running initSocket again.
 */
package com.ralnerel.doudeduo.modlogic.im;

import com.google.gson.Gson;
import com.personal.baseutils.Api;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.utils.secrecy.MD5Util;
import com.ralnerel.doudeduo.utils.RtLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播间聊天
 */
public class ChatPresenter {
    private static final String TAG = "ChatSocket";

    /**
     * Target for every parsed incoming event; set in the constructor and only invoked from
     * main-thread completions in onCommonListener.
     */
    private ChatViewInterface chatViewInterface;
    //直播间IO
    private Socket mSocket;
    /**
     * 用户信息
     */
    private int aid;
    /**
     * With aid above, these hold the identity sent in each automatic inroom message; they are 0
     * and null until intInroomData runs.
     */
    private int uid;
    private String icon;
    private String nickname;

    /**
     * Creates no socket: mSocket stays null, so every sender is a silent no-op until initSocket
     * has run.
     */
    public ChatPresenter(ChatViewInterface chatViewInterface) {
        this.chatViewInterface = chatViewInterface;
    }

    /**
     * Stores the identity that the connect handler sends. Call it before initSocket so the first
     * connect already carries it; later calls only affect subsequent connect events.
     */
    public void intInroomData(int aid, int uid, String icon, String nickname) {
        this.aid = aid;
        this.uid = uid;
        this.icon = icon;
        this.nickname = nickname;
    }

    /**
     * Replaces the connection: the old socket is disconnected, and a new signed one is created and
     * told to connect. Then a listener carrying its ChatConstant code is attached for each of the
     * four socket.io connection events and the fifteen room events.
     */
    public void initSocket(String url) {
        // Dropping the previous socket first keeps two live connections from both delivering
        // events to this presenter.
        disconnect();
        connectSocket();
        mSocket.on("connect", new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_1));
        mSocket.on("reconnect", new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_2));
        mSocket.on("connect_error", new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_3));
        mSocket.on("error", new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_4));
        // Each room event gets its own listener instance holding the matching code, so call can
        // branch on the code instead of inspecting the payload.
        mSocket.on(ChatConstant.CHAT_SOCKET_INROOM, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_5));
        mSocket.on(ChatConstant.CHAT_SOCKET_OUTROOM, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_6));
        mSocket.on(ChatConstant.CHAT_SOCKET_LIVE_OVER, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_7));
        mSocket.on(ChatConstant.CHAT_SOCKET_NOSAY, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_8));
        mSocket.on(ChatConstant.CHAT_SOCKET_KICK, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_9));

        mSocket.on(ChatConstant.CHAT_SOCKET_MASTERR, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_10));
        mSocket.on(ChatConstant.CHAT_SOCKET_CHAT, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_11));
        mSocket.on(ChatConstant.CHAT_SOCKET_FOLLOW, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_12));
        mSocket.on(ChatConstant.CHAT_SOCKET_GOOD, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_13));
        mSocket.on(ChatConstant.CHAT_SOCKET_GIFT, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_14));
        mSocket.on(ChatConstant.CHAT_SOCKET_SHARE, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_15));
        mSocket.on(ChatConstant.CHAT_SOCKET_BUY, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_16));
        mSocket.on(ChatConstant.CHAT_SOCKET_RECOMMEND, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_17));
        mSocket.on(ChatConstant.CHAT_SOCKET_GOODS, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_18));
        mSocket.on(ChatConstant.CHAT_SOCKET_SELLDATA, new onCommonListener(ChatConstant.CHAT_SOCKET_TYPE_19));
    }

    /**
     * Builds a signed address from Api.IM_URL and opens a new socket in mSocket. The token is the
     * MD5 of curtime, nonce and Api.socketKey joined in that order, so the receiving side can
     * recompute it from the two query values plus the key.
     */
    public void connectSocket() {
        try {
            // Random six-digit nonce from AppUils.getRandomNum with bounds 100000 and 999999,
            // turned into a string.
            String nonce = AppUils.getRandomNum(100000, 999999) + "";
            // Current epoch seconds as a string, handed to AppUils.convertDate with the pattern
            // yyyyMMddHHmmss. The same string is used in the hash and in the query, so both must
            // come from this one value.
            String curtime = AppUils.convertDate((System.currentTimeMillis() / 1000) + "", "yyyyMMddHHmmss");
            // Concatenation order is part of the signature: curtime, then nonce, then key; any
            // other order yields a different digest.
            String sign = MD5Util.encrypt(curtime + nonce + Api.socketKey);
            // Only curtime, nonce and the digest appear in the URL; the key is used solely as hash
            // input.
            String connectURl = Api.IM_URL + "?curtime=" + curtime + "&nonce=" + nonce + "&token=" + sign;
            // 令牌不写入日志
            RtLog.e("ChatSocket", "connectSocket==" + Api.IM_URL + "?curtime=" + curtime + "&nonce=" + nonce);
            IO.Options opts = new IO.Options();
            opts.multiplex = true;
            opts.forceNew = true;
            // IO.socket parses the address and throws URISyntaxException if it is malformed.
            mSocket = IO.socket(connectURl);
            mSocket.connect();
        } catch (URISyntaxException e) {
            // On a malformed address only the stack trace is printed and mSocket is not assigned;
            // when reached from initSocket, it is therefore still null after the preceding
            // disconnect.
            e.printStackTrace();
        }
    }

    /**
     * Closes and forgets the current socket. With no socket it does nothing, and afterwards every
     * sender returns early until initSocket builds a new one.
     */
    public void disconnect() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket = null;
        }
    }

    /**
     * 进入房间
     *
     * @param aid
     * @param uid
     * @param icon
     * @param nickname
     */
    public void inroom(int aid, int uid, String icon, String nickname) {
        // Without a socket the message is dropped, not queued; each sender below starts with this
        // same check.
        if (mSocket == null) {
            return;
        }
        // Android's JSONObject.put removes a key when given a null value, so a null icon or
        // nickname is left out of the payload instead of being sent as null.
        JSONObject obj = new JSONObject();
        try {
            obj.put("aid", aid);
            obj.put("uid", uid);
            obj.put("icon", icon);
            obj.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // inroom is also registered as code 5, so any inroom event the server sends is parsed and
        // passed to receiveInroom.
        mSocket.emit(ChatConstant.CHAT_SOCKET_INROOM, obj);
    }

    //--------------------------主播--------------------------//

    /**
     * 禁言
     *
     * @param uid
     * @param nickname
     */
    public void nosay(int uid, String nickname) {
        if (mSocket == null) {
            return;
        }
        // The payload names the target only by uid and nickname; unlike inroom, it carries no room
        // id.
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(ChatConstant.CHAT_SOCKET_NOSAY, obj);

    }

    /**
     * 踢人
     */
    public void kick(int uid, String nickname) {
        if (mSocket == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same two-field shape as nosay, sent on the kick event; the matching incoming event goes
        // to the code-9 listener.
        mSocket.emit(ChatConstant.CHAT_SOCKET_KICK, obj);
    }

    /**
     * 设置 | 取消直播管理员
     */
    public void master(int uid, String nickname) {
        if (mSocket == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("uid", uid);
            obj.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // One event covers both setting and removing a manager; the payload has no field saying
        // which.
        mSocket.emit(ChatConstant.CHAT_SOCKET_MASTERR, obj);
    }

    //--------------------------公共--------------------------//

    /**
     * 直播结束
     */
    public void liveOver() {
        if (mSocket == null) {
            return;
        }
        // live:over is sent as an empty object; followAnchor, share, buy and goods below work the
        // same way with their own event names.
        sendCommendSocketMessge(ChatConstant.CHAT_SOCKET_LIVE_OVER);
    }

    /**
     * 关注主播
     */
    public void followAnchor() {
        if (mSocket == null) {
            return;
        }
        sendCommendSocketMessge(ChatConstant.CHAT_SOCKET_FOLLOW);
    }

    /**
     * 分享
     */
    public void share() {
        if (mSocket == null) {
            return;
        }
        sendCommendSocketMessge(ChatConstant.CHAT_SOCKET_SHARE);
    }

    /**
     * 抢购
     */
    public void buy() {
        if (mSocket == null) {
            return;
        }
        sendCommendSocketMessge(ChatConstant.CHAT_SOCKET_BUY);
    }

    /**
     * 卖货商品
     */
    public void goods() {
        if (mSocket == null) {
            return;
        }
        // Emits goods with no fields; incoming goods events go to the code-18 listener and then to
        // the view's goods method.
        sendCommendSocketMessge(ChatConstant.CHAT_SOCKET_GOODS);
    }

    /**
     * 发送Socket指令消息
     *
     * @param commend
     */
    public void sendCommendSocketMessge(String commend) {
        // Emits any event name unchecked, with an empty payload, so pass one of the ChatConstant
        // event names; the string is sent exactly as given.
        if (mSocket == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        mSocket.emit(commend, obj);
    }

    /**
     * 发送聊天信息
     *
     * @param msg
     */
    public void sendChatMessage(String msg) {
        if (mSocket == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // A null msg removes the key, so the message goes out as {}.
            obj.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(ChatConstant.CHAT_SOCKET_CHAT, obj);
    }

    /**
     * 送礼
     */
    public void gift(int num, int gid) {
        if (mSocket == null) {
            return;
        }
        // num and gid are sent unchanged; zero or negative values are not rejected here.
        JSONObject obj = new JSONObject();
        try {
            obj.put("num", num);
            obj.put("gid", gid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(ChatConstant.CHAT_SOCKET_GIFT, obj);
    }

    /**
     * 点赞
     */
    public void good(int num) {
        if (mSocket == null) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(ChatConstant.CHAT_SOCKET_GOOD, obj);
    }

    /**
     * 商品推荐
     */
    public void recommend(long id, int type, int action) {
        if (mSocket == null) {
            return;
        }
        // id stays a long in the payload, so values beyond the int range are kept; type and action
        // pass through unchecked.
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            obj.put("type", type);
            obj.put("action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mSocket.emit(ChatConstant.CHAT_SOCKET_RECOMMEND, obj);
    }

    /**
     * One listener class serves every event: the code fixed at registration picks the branch. A
     * new event therefore needs a constant, an on call in initSocket and a case here. socket.io
     * invokes listeners on its own event thread, which is why each view callback is posted to the
     * main thread.
     */
    public class onCommonListener implements Emitter.Listener {
        int type;

        public onCommonListener(int type) {
            this.type = type;
        }

        @Override
        public void call(Object... args) {
            switch (type) {
                case ChatConstant.CHAT_SOCKET_TYPE_1:
                    //连接
                    RtLog.e(TAG, "==1=>");
                    // Each connect, the first and any later one, repeats the join with the values
                    // from the latest intInroomData call.
                    inroom(aid, uid, icon, nickname);
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_2:
                    RtLog.e(TAG, "CHAT_SOCKET_TYPE_2==" + args[0].toString());
                    // Reconnect replaces the whole socket: initSocket disconnects this one and
                    // opens a new one with a fresh timestamp, nonce and token. The new socket's
                    // connect event then sends inroom again.
                    initSocket(Api.IM_URL);
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_3:
                    // Connection errors, like the generic errors below, are only logged; nothing
                    // retries here and the view is not told.
                    RtLog.e(TAG, "连接错误==" + args[0].toString());
                    break;

                case ChatConstant.CHAT_SOCKET_TYPE_4:
                    RtLog.e(TAG, "异常==" + args[0].toString());
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_5:
                    RtLog.e(TAG, "==5=>" + args[0].toString());
                    if (args.length > 0) {
                        // Gson maps the text of the first argument, normally a JSON object, onto
                        // RoomChatModel; text that is not valid JSON makes fromJson throw inside
                        // this listener.
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        // Observable.empty completes at once, observeOn moves that completion onto
                        // the main thread, and doOnComplete runs the view call there; subscribe
                        // with no handlers is enough to start it.
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.receiveInroom(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_6:
                    RtLog.e(TAG, "==6=>" + args[0].toString());
                    // outroom passes no data to the view; its payload is only logged.
                    Observable.empty()
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnComplete(() -> chatViewInterface.receiveOutroom())
                            .subscribe();
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_7:
                    RtLog.e(TAG, "==7=>" + args[0].toString());
                    if (args.length > 0) {
                        // The parsed end-of-live message goes to the view, but the socket stays
                        // open until disconnect or initSocket is called.
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.liveOverRoom(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_8:
                    RtLog.e(TAG, "==8=>" + args[0].toString());
                    if (args.length > 0) {
                        // This case and the later ones repeat the parse-then-post pattern,
                        // differing only in which ChatViewInterface method receives the model.
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.noSay(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_9:
                    RtLog.e(TAG, "==9=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.kick(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_10:
                    RtLog.e(TAG, "==10=>" + args[0].toString());
                    if (args.length > 0) {
                        // This branch does not tell setting from removing a manager; the whole
                        // model is passed on.
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.master(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_11:
                    RtLog.e(TAG, "==11=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.receiveChatInfor(model))
                                .subscribe();
                    }
                    break;

                case ChatConstant.CHAT_SOCKET_TYPE_12:
                    RtLog.e(TAG, "==12=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.follow(model))
                                .subscribe();

                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_13:
                    RtLog.e(TAG, "==13=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.good(model))
                                .subscribe();
                    }

                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_14:
                    RtLog.e(TAG, "==14=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.gift(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_15:
                    RtLog.e(TAG, "==15=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.share(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_16:
                    RtLog.e(TAG, "==16=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.buy(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_17:
                    RtLog.e(TAG, "==17=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.recommend(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_18:
                    RtLog.e(TAG, "==18=>" + args[0].toString());
                    if (args.length > 0) {
                        // goods and selldata also parse into RoomChatModel, so any goods fields
                        // must be declared in that class for Gson to fill them.
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.goods(model))
                                .subscribe();
                    }
                    break;
                case ChatConstant.CHAT_SOCKET_TYPE_19:
                    RtLog.e(TAG, "==19=>" + args[0].toString());
                    if (args.length > 0) {
                        RoomChatModel model = new Gson().fromJson(args[0].toString(), RoomChatModel.class);
                        Observable.empty()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> chatViewInterface.sellData(model))
                                .subscribe();
                    }
                    break;
                // Not reached by the listeners registered in initSocket, since codes 1 to 19 each
                // have a case.
                default:
                    break;
            }
        }
    }

}
