/*
 * Shows live rooms in a vertical pager, one room per page. A single shared container holding the
 * video player and the room fragment moves onto whichever page settles. The room id comes from the
 * "obj" extra or from the "param" URI query value, and livePresenter.obtainAnchorRoomInfor fetches
 * that room. success rebuilds roomList from the previous, current and next ids, stores the bean in
 * OsliveRoomManager and sets up or refreshes the pager. The page transformer then calls
 * loadPerliveRoomFragment, which attaches the container, starts or stops the stream and fetches
 * again when the page's room differs from the loaded one. A global layout listener sizes the
 * content to the visible height, and closeActivityAction resets the shared state.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.utils.DeviceUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.base.TActivity;
import com.ralnerel.doudeduo.fragment.oslive.OsliveLiveRoomInforFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OsliveRoomActivity extends TActivity implements IBaseView, ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.flRoomToolInfo)
    FrameLayout flRoomToolInfo;
    private FragmentManager mFragmentManager;
    private ViewPager2 verticalViewpager;
    private VPagerAdapter vPagerAdapter;
    /**
     * Pager position of the current room. It starts at 1, the middle slot when both neighbours
     * exist, and success resets it from the room's index in roomList.
     */
    private int mCurrentItem = 1;
    private RelativeLayout mRoomContainer;
    /**
     * Room ids backing the pager. success rebuilds it with at most three entries: the previous
     * room if nonzero, the current room, and the next room if nonzero.
     */
    private List<Integer> roomList = new ArrayList<>();
    public LivePresenter livePresenter;
    private RelativeLayout rlContent;
    private View viewFloatWindowVideo;
    private PLVideoTextureView plVPlayer;
    private int currentRoomId;
    private OsliveLiveRoomInforFragment perliveRoomFragment;
    /**
     * Id of the last room whose fetch succeeded, 0 before the first one. loadPerliveRoomFragment
     * fetches only for page rooms that differ from it.
     */
    private int outRoomAnchorId = 0;
    /**
     * Position whose page last received the room container. The starting value of -1 matches no
     * position, so the first settled page always loads.
     */
    private int mVerticalIndex = -1;

    @Override
    protected boolean whiteOrblack() {
        return false;
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_live_room;
    }

    @Override
    protected boolean keyboardEnable() {
        return true;
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    // Register for push once the user has enabled notifications
    @Override
    protected void onRestart() {
        super.onRestart();
        // Global.initPushNotificationFlag is static, so once it is true this registration block is
        // skipped on every later restart.
        if (!Global.initPushNotificationFlag) {
            boolean notificationState = NotificationUtil.areNotificationsEnabled(this);
            if (notificationState) {
                Global.initPushNotificationFlag = notificationState;

                XGPushManager.registerPush(this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.e("TPush", "\u6ce8\u518c\u6210\u529f\uff0c\u8bbe\u5907token\u4e3a\uff1a" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.e("TPush", "\u6ce8\u518c\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errCode + ",\u9519\u8bef\u4fe1\u606f\uff1a" + msg);
                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An intent with neither the extra nor a URI leaves uid at 0, which still triggers a
        // reload below unless the current room is already 0.
        int uid = 0;
        if (intent.hasExtra("obj")) {
            uid = intent.getIntExtra("obj", 0);
        } else {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = uri.toString();
                String p1 = uri.getQueryParameter("param");
                try {
                    // A missing or non-numeric param makes parseInt throw, and the whole intent is
                    // then ignored.
                    uid = Integer.parseInt(p1);
                } catch (NumberFormatException e) {
                    return;
                }
            }
        }

        // A new intent reloads only when it names a different room. The room fragment is hidden
        // only if a page has already created it.
        if (uid != currentRoomId) {
            currentRoomId = uid;
            if (perliveRoomFragment != null) {
                perliveRoomFragment.hitRoomView();
            }
            livePresenter.obtainAnchorRoomInfor(currentRoomId);
        }
    }

    @Override
    protected void initView() {
        // Stays true until closeActivityAction clears it.
        Global.isStreamView = true;

        livePresenter = new LivePresenter(this);
        if (getIntent().hasExtra("obj")) {
            currentRoomId = getIntent().getIntExtra("obj", 0);
            Log.e("HttpRequest", "currentRoomId==>" + currentRoomId);
        } else {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String uriString = uri.toString();
                String p1 = uri.getQueryParameter("param");
                Log.e("HttpRequest", "p1==>" + p1);
                try {
                    currentRoomId = Integer.parseInt(p1);
                } catch (NumberFormatException e) {
                    // Unlike onNewIntent, an unparsable param here falls back to room 0 instead of
                    // aborting.
                    currentRoomId = 0;
                }
            }
        }
        mFragmentManager = getSupportFragmentManager();
        // Inflated without a parent, so it is off screen until loadPerliveRoomFragment adds it to
        // a page.
        mRoomContainer = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_square_video_player_container, null);
        rlContent = (RelativeLayout) mRoomContainer.findViewById(R.id.rlContent);

        // Player view, shared globally with the floating window
        viewFloatWindowVideo = LayoutInflater.from(this).inflate(R.layout.view_float_window_video, null);
        plVPlayer = (PLVideoTextureView) viewFloatWindowVideo.findViewById(R.id.plVPlayer);
        rlContent.addView(viewFloatWindowVideo);
        Global.roomPullVideoView = viewFloatWindowVideo;

        viewListener();
        // Options are set once here, and every later loadVideo call reuses them on the same
        // player.
        initAVOptions();

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_square_video_vertical, null);
        verticalViewpager = (ViewPager2) view.findViewById(R.id.vertical_viewpager);
        verticalViewpager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The pager has no adapter until the first successful fetch reaches initVerticalView.
        flRoomToolInfo.addView(view);
    }

    @Override
    protected void initData() {
        // First fetch for the intent's room. Its success response builds roomList and the pager.
        livePresenter.obtainAnchorRoomInfor(currentRoomId);
    }

    private boolean mLayoutComplete = false;

    private void viewListener() {
        View decorView = getWindow().getDecorView();
        // The posted runnable runs once the decor view is attached. Until it sets mLayoutComplete
        // and applies the full screen height, onGlobalLayout ignores layout passes.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                mLayoutComplete = true;
                Global.roomHeight = DeviceUtil.getScreenHeight(OsliveRoomActivity.this);
                initViewHeight(Global.roomHeight);
            }
        });
        // closeActivityAction removes this listener again.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void initVerticalView() {
        // The first call wires the adapter, the page callback and the transformer. Later fetches
        // take the else branch, which jumps to mCurrentItem and reloads the stream and fragment
        // directly, because the transformer skips a page whose position already equals
        // mVerticalIndex.
        if (vPagerAdapter == null) {
            vPagerAdapter = new VPagerAdapter();
            verticalViewpager.setAdapter(vPagerAdapter);
            verticalViewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    // position is the first visible page, so mCurrentItem follows the drag, and
                    // the transformer compares each page's id against it.
                    mCurrentItem = position;
                }
            });
            verticalViewpager.setPageTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Page view ids equal their adapter positions (set in onBindViewHolder), so
                    // getId identifies which room a page shows.
                    ViewGroup pageRoot = ((ViewGroup) page);
                    // Pages moved off screen give up the room container
                    if (position < 0 && pageRoot.getId() != mCurrentItem) {
                        View roomContainer = (pageRoot).findViewById(R.id.room_container);
                        if (roomContainer != null && roomContainer.getParent() != null && roomContainer.getParent() instanceof ViewGroup) {
                            ViewGroup parent = ((ViewGroup) roomContainer.getParent());
                            parent.removeView(roomContainer);
                        }
                    }
                    // The settled current page takes the room container
                    if (pageRoot.getId() == mCurrentItem && position == 0 && mCurrentItem != mVerticalIndex) {
                        // A view can have only one parent, so the container is detached from its
                        // old page before loadPerliveRoomFragment adds it again.
                        if (mRoomContainer.getParent() != null && mRoomContainer.getParent() instanceof ViewGroup) {
                            ViewGroup parent = ((ViewGroup) mRoomContainer.getParent());
                            parent.removeView(mRoomContainer);
                        }
                        loadPerliveRoomFragment(pageRoot, mCurrentItem);
                    }
                }
            });
            // Jumps without animation. For example, roomList [12, 15, 20] with current room 15
            // lands on index 1.
            verticalViewpager.setCurrentItem(mCurrentItem, false);
        } else {
            verticalViewpager.setCurrentItem(mCurrentItem, false);
            // success stores this bean just before calling initVerticalView.
            AnchorRoomInforBean bean = OsliveRoomManager.getInstance().getBean();
            AnchorRoomInforBean.StreamBean stream = bean.getStream();
            if (stream != null && !bean.isKick()) {
                // The stream plays only when one exists and isKick is false; otherwise playback
                // stops.
                loadVideo(stream.getFlv());
            } else {
                stopVideo();
            }
            loadDataToFragment();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("update_follow_date")
    })
    public void updatePageData(String data) {
        // The event string is unused. Nothing happens until a page has created the fragment.
        if (perliveRoomFragment != null) {
            perliveRoomFragment.updateFollowView();
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag("remove_player_view")
    })
    public void silencePlayer(String data) {
        // Removes the shared player view from this screen. onResume adds it back when it finds
        // rlContent empty.
        if (rlContent != null && rlContent.getChildCount() > 0) {
            rlContent.removeAllViews();
        }
    }

    private void initAVOptions() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);
        options.setInteger(AVOptions.KEY_LIVE_STREAMING, 1);
        options.setInteger(AVOptions.KEY_MEDIACODEC, 0);
        plVPlayer.setAVOptions(options);
    }

    private void loadVideo(String url) {
        // Stopping first lets a room switch reuse the same player view. The listeners are
        // reattached on every call.
        plVPlayer.stopPlayback();
        plVPlayer.destroyDrawingCache();
        plVPlayer.setOnCompletionListener(mOnCompletionListener);
        plVPlayer.setOnErrorListener(mOnErrorListenerNew);
        plVPlayer.setOnInfoListener(mOnInfoListener);
        plVPlayer.setDisplayAspectRatio(2);
        plVPlayer.setVideoPath(url);
        plVPlayer.start();
    }

    private void stopVideo() {
        plVPlayer.stopPlayback();
        plVPlayer.destroyDrawingCache();
    }

    private void loadDataToFragment() {
        perliveRoomFragment.refreshDataToView();
    }

    private boolean mInit = false;

    private void loadPerliveRoomFragment(final ViewGroup container, int position) {
        // mFragmentManager is null only after closeActivityAction, so a page that settles after
        // cleanup finishes the activity instead of adding fragments.
        if (mFragmentManager == null) {
            finish();
            return;
        }
        if (isFinishing()) return;
        if (perliveRoomFragment == null) {
            perliveRoomFragment = new OsliveLiveRoomInforFragment();
        }
        // The fragment is created and added only once until closeActivityAction resets mInit.
        // Later pages just add mRoomContainer again.
        container.addView(mRoomContainer);
        if (!mInit) {
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // where commit would throw.
            mFragmentManager.beginTransaction().add(R.id.fragment_container, perliveRoomFragment).commitAllowingStateLoss();
            mInit = true;
        }
        AnchorRoomInforBean bean = OsliveRoomManager.getInstance().getBean();
        AnchorRoomInforBean.StreamBean stream = bean.getStream();
        if (stream != null && !bean.isKick()) {
            loadVideo(stream.getFlv());
        } else {
            stopVideo();
        }
        // Maps the page position to a room. For example, roomList [12, 15, 20] at position 2 makes
        // room 20 current.
        currentRoomId = roomList.get(position);
        // The first load skips fetching because initData already requested this room. Later a
        // page fetches only when its room differs from the loaded one, and the response rebuilds
        // roomList around the new room.
        if (firstLoadVerticalFlag) {
            if (currentRoomId != outRoomAnchorId) {
                perliveRoomFragment.hitRoomView();
                livePresenter.obtainAnchorRoomInfor(currentRoomId);
            }
        } else {
            firstLoadVerticalFlag = true;
        }
        // Recording the position stops the transformer from reloading this page on later callbacks
        // where it is still settled at 0.
        mVerticalIndex = position;
    }

    private boolean firstLoadVerticalFlag = false;

    /**
     * Pages are empty placeholders, one per entry in roomList.
     */
    class VPagerAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.view_video_sorce_item, parent, false);
            return new VPagerAdapter.VideoViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Using the position as the id lets the transformer match pages against mCurrentItem
            // without a holder lookup.
            holder.itemView.setId(position);
        }

        @Override
        public int getItemCount() {
            return roomList.size();
        }

        class VideoViewHolder extends RecyclerView.ViewHolder {

            public VideoViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            switch (what) {
                case 3:
                case 200:
                case 340:
                case 802:
                case 20001:
                case 20002:
                case 701:
                    break;
                case 702:
                    break;
                default:
                    break;
            }
        }
    };

    // Restart playback when the stream completes
    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            if (plVPlayer != null) plVPlayer.start();
        }
    };

    // Only IO errors are handled by the player itself
    private PLOnErrorListener mOnErrorListenerNew = new PLOnErrorListener() {
        @Override
        public boolean onError(int code) {
            switch (code) {
                case PLOnErrorListener.ERROR_CODE_IO_ERROR:
                    return true;
            }
            return false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // closeActivityAction may already have run from onKeyDown; this call repeats the same
        // resets.
        closeActivityAction();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Cleanup runs before the event reaches super. closeActivityAction nulls
        // perliveRoomFragment, so a following onBackPressed does not call backPressed a second
        // time.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            if (perliveRoomFragment != null) {
                perliveRoomFragment.backPressed();
            }
            closeActivityAction();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void closeActivityAction() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        // The activity registered itself in viewListener, so this stops further onGlobalLayout
        // calls.
        viewTreeObserver.removeOnGlobalLayoutListener(this);

        if (plVPlayer != null) {
            plVPlayer.destroyDrawingCache();
            plVPlayer.stopPlayback();
        }

        // mFragmentManager is nulled below, so a later loadPerliveRoomFragment returns before it
        // reads this now-null bean.
        OsliveRoomManager.getInstance().setBean(null);
        ShopDataManager.getInstance().setDetails(null);

        Global.isStreamView = false;

        perliveRoomFragment = null;
        mInit = false;
        mFragmentManager = null;
        // With these flags reset, the next page load adds the fragment again and treats its fetch
        // as the first one.
        firstLoadVerticalFlag = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // rlContent is empty after silencePlayer, for example. The player view is resized to the
        // stored height and put back.
        if (plVPlayer != null && rlContent.getChildCount() == 0) {
            rlContent.removeAllViews();
            initViewHeight(Global.roomHeight);
            rlContent.addView(viewFloatWindowVideo);
        }
    }

    @Override
    public void onBackPressed() {
        if (perliveRoomFragment != null) {
            perliveRoomFragment.backPressed();
        }

        super.onBackPressed();
    }

    @Override
    public void success(int type, Object bean) {
        // Handles only type 5008 carrying an AnchorRoomInforBean, and type 8002; any other type is
        // ignored.
        switch (type) {
            case 5008:
                if (bean instanceof AnchorRoomInforBean) {
                    if (outRoomAnchorId != 0 && currentRoomId != outRoomAnchorId) {
                        AnchorRoomInforBean currentBean = OsliveRoomManager.getInstance().getBean();
                        if (currentBean != null) {
                            currentBean.isKick();
                        }
                    }
                    // The fetched room becomes the loaded room that loadPerliveRoomFragment
                    // compares page ids against.
                    outRoomAnchorId = currentRoomId;

                    // Build the list of previous, current and next rooms
                    AnchorRoomInforBean anchorRoomInforBean = (AnchorRoomInforBean) bean;
                    AnchorRoomInforBean.RoomBean room = anchorRoomInforBean.getRoom();
                    int prev = room.getPrev();
                    int next = room.getNext();

                    // For example, prev 12, current 15 and next 0 give roomList [12, 15], because
                    // a zero neighbour is left out.
                    roomList.clear();
                    if (prev != 0) roomList.add(prev);
                    roomList.add(currentRoomId);
                    if (next != 0) roomList.add(next);
                    // On later fetches the adapter already exists and the pager rebinds its pages
                    // to the new list. On the first fetch initVerticalView creates the adapter.
                    if (vPagerAdapter != null) vPagerAdapter.notifyDataSetChanged();

                    AppUserInforBean anchor = anchorRoomInforBean.getAnchor();
                    // The anchor's uid is set to the room id, and a fresh GoodsDetailsBean holding
                    // only the anchor's mid replaces the shop details. Without an anchor, the
                    // previous details stay.
                    if (anchor != null) {
                        anchor.setUid(currentRoomId);

                        GoodsDetailsBean goodsDetailsBean = new GoodsDetailsBean();
                        ShopDataManager shopDataManager = ShopDataManager.getInstance();
                        goodsDetailsBean.setMid(anchor.getMid());
                        shopDataManager.setDetails(goodsDetailsBean);
                    }

                    OsliveRoomManager.getInstance().setBean(anchorRoomInforBean);

                    // This must be set before initVerticalView, which jumps to it. For example,
                    // [12, 15] with current 15 gives 1, and [15, 20] gives 0.
                    mCurrentItem = currentRoodIdIndex();
                    initVerticalView();
                }
                break;
            case 8002:
                OsliveRoomManager.getInstance().getTotalGiftPrice();
                OsliveRoomManager.getInstance().deductionGiftPointOrPirce();
                break;
        }
    }

    /**
     * Searches roomList in order for currentRoomId. If it is absent, the method returns 1, the
     * middle slot of a full three-room list.
     */
    private int currentRoodIdIndex() {
        int size = roomList.size();
        for (int i = 0; i < size; i++) {
            int roomId = roomList.get(i);
            if (roomId == currentRoomId) {
                return i;
            }
        }
        return 1;
    }

    @Override
    public void failed(int type, int status, String msg) {
        // Shows the message only; the previous room, roomList and pager stay as they were.
        ToastUtil.showShortToast(msg);
    }

    public interface FragmentTouchListener {
        boolean onTouchEvent(MotionEvent ev);
    }

    /**
     * Duplicate registrations are kept as separate entries, and each unregister call removes one
     * occurrence.
     */
    private ArrayList<FragmentTouchListener> mFragmentTouchListeners = new ArrayList<>();

    public void registerFragmentTouchListener(FragmentTouchListener touchListener) {
        mFragmentTouchListeners.add(touchListener);
    }

    public void unRegisterFragmentTouchListener(FragmentTouchListener touchListener) {
        mFragmentTouchListeners.remove(touchListener);
    }

    @Override
    public void onGlobalLayout() {
        // Ignored until the runnable posted in viewListener has run.
        if (!mLayoutComplete) return;

        Window window = getWindow();
        View decorView = window.getDecorView();

        boolean hasNavigationBar = DeviceUtil.checkDeviceHasNavigationBar(OsliveRoomActivity.this);
        // With a navigation bar and softInputStateFlag false, the height is the visible frame plus
        // the status bar. For example, a 2000 px frame with a 60 px status bar gives 2060, and
        // views are resized only when that differs from Global.roomHeight.
        if (hasNavigationBar && !Global.softInputStateFlag) {
            int statusBarHeight = DeviceUtil.getStatusBarHeight(this);
            Rect visibleFrame = new Rect();
            decorView.getWindowVisibleDisplayFrame(visibleFrame);
            int currentHeight = visibleFrame.height() + statusBarHeight;
            if (Global.roomHeight != currentHeight) {
                Global.roomHeight = currentHeight;
                initViewHeight(Global.roomHeight);
            }
        } else {
            // Here the full screen height is stored without resizing the views; onResume or a
            // later pass through the other branch applies it.
            Global.roomHeight = DeviceUtil.getScreenHeight(OsliveRoomActivity.this);
        }


    }

    private void initViewHeight(int currentHeight) {
        // Does nothing unless Global.dialogSoftInputFlag is set, although callers have already
        // stored the height.
        if (!Global.dialogSoftInputFlag) {
            return;
        }

        ViewGroup.LayoutParams contentLayoutParams = rlContent.getLayoutParams();
        // The casts need both views' parents to be FrameLayouts. Each view's layout params are set
        // only when its height differs, which skips needless relayouts that would fire
        // onGlobalLayout again.
        FrameLayout.LayoutParams flContentLayoutParams = (FrameLayout.LayoutParams) contentLayoutParams;
        if (flContentLayoutParams.height != currentHeight) {
            flContentLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flContentLayoutParams.height = currentHeight;
            rlContent.setLayoutParams(flContentLayoutParams);
        }

        ViewGroup.LayoutParams playerLayoutParams = plVPlayer.getLayoutParams();
        FrameLayout.LayoutParams flPlayerLayoutParams = (FrameLayout.LayoutParams) playerLayoutParams;
        if (flPlayerLayoutParams.height != currentHeight) {
            flPlayerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            flPlayerLayoutParams.height = currentHeight;
            plVPlayer.setLayoutParams(flPlayerLayoutParams);
        }
    }

}
