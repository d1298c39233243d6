/*
 * Runs the three-page intro guide shown before the main screen. On start it requests any ungranted
 * runtime permissions and, when the network is up, asks the presenter for an advertisement image,
 * whose url and id arrive later in getAdvertisePicSuccess. The guide pages are inflated into a
 * ViewPager. The user leaves by tapping the third page or by pulling past it, which go to the
 * advertisement screen with image and id when an image was received and to MainActivity otherwise,
 * or by tapping the next button. Helper methods build clickable page dots and slide a highlighted
 * dot as pages scroll.
 */
package com.valtabex.qq.haolinghuowork.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.haolinghuowork.MainActivity;
import com.valtabex.qq.haolinghuowork.R;
import com.valtabex.qq.haolinghuowork.base.BaseActivity;
import com.valtabex.qq.haolinghuowork.service.model.AdvertiseDetailBean;
import com.valtabex.qq.haolinghuowork.service.model.FirstConfigBean;
import com.valtabex.qq.haolinghuowork.service.model.JZListBean;
import com.valtabex.qq.haolinghuowork.service.model.SearchHotAndRecordBean;
import com.valtabex.qq.haolinghuowork.service.model.UserCollectNewTaskBean;
import com.valtabex.qq.haolinghuowork.service.model.UserInfoBean;
import com.valtabex.qq.haolinghuowork.service.model.VersionBean;
import com.valtabex.qq.haolinghuowork.service.presenter.FirstPagePresenter;
import com.valtabex.qq.haolinghuowork.service.view.FirstPageView;
import com.valtabex.qq.haolinghuowork.ui.adapters.ViewPagerAdapter;
import com.valtabex.qq.haolinghuowork.utils.NetWorkerUtil;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class WelcomePageActivity extends BaseActivity implements FirstPageView {


    @BindView(R.id.in_viewpager)
    ViewPager inViewpager;

    @BindView(R.id.bt_next)
    Button btNext;  //下一个按钮


    @BindView(R.id.in_ll)
    LinearLayout inLl;

    @BindView(R.id.iv_light_dots)
    ImageView ivLightDots;

    /**
     * Three indicator dots created by addDots; clicking one jumps to its page.
     */
    private ImageView mOne_dot;
    private ImageView mTwo_dot;
    private ImageView mThree_dot;

    /**
     * Pixel gap between the first two dots, measured after layout in moveDots and used to slide
     * ivLightDots.
     */
    private int mDistance;
    /**
     * Page index last reported by onPageScrolled; during a drag this is the left one of the two
     * pages on screen.
     */
    private int mPosition;

    private List<View> mViewList;
    /**
     * Value of mPosition captured when a drag begins, compared with mPosition once scrolling
     * settles.
     */
    private int mOldPosition;
    private FirstPagePresenter firstPagePresenter;
    /**
     * Stays null until the advertisement request succeeds; while null, every exit except the next
     * button goes straight to MainActivity.
     */
    private String mImage;  //广告图片
    private int mId;  //广告id
    /**
     * Request code sent with the permission request and checked in onRequestPermissionsResult.
     */
    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    private static String[] allpermissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SECURE_SETTINGS, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE ,Manifest.permission.PROCESS_OUTGOING_CALLS};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The permission request does not block, so the pages are built and shown while the system
        // dialog is up.
        verifyStoragePermissions();
        initData();
        //给界面设置数据
        inViewpager.setAdapter(new ViewPagerAdapter(mViewList));

        // The true flag makes ViewPager draw pages in reverse order while DepthPageTransformer
        // animates them.
        inViewpager.setPageTransformer(true, new DepthPageTransformer());

        //监听ViewPager
        listenerViewPager();

    }

    /**
     * 请求所有权限，有任一未授予时统一申请
     */
    private void verifyStoragePermissions() {
        // Runtime permissions exist only from API 23; on older systems they are granted at
        // install, and this method does nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean needApply = false;
            int checkPermission = 0;
            // The loop only records whether any permission is missing. The request then names the
            // whole array, already granted ones included, and the system prompts only for the
            // missing ones.
            for (int i = 0; i < allpermissions.length; i++) {
                checkPermission = ContextCompat.checkSelfPermission(getApplicationContext(), allpermissions[i]);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    needApply = true;
                }
            }
            if (needApply) {
                ActivityCompat.requestPermissions(this, allpermissions, WRITE_COARSE_LOCATION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 申请权限回调处理
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                }
            }
        }
    }

    //初始化视图页面中的数据
    private void initData() {
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        firstPagePresenter.attachView(this);
        //获取广告图
        if (NetWorkerUtil.isNetworkConnected(this))
            firstPagePresenter.getAdvertisePic();

        //准备数据
        mViewList = new ArrayList<>();

        getLayoutInflater();
        LayoutInflater lf = LayoutInflater.from(this);
        // The list order is the page order, so view3 is page index 2, the last page.
        View view1 = lf.inflate(R.layout.we_indicator1, null);
        View view2 = lf.inflate(R.layout.we_indicator2, null);
        View view3 = lf.inflate(R.layout.we_indicator3, null);
        mViewList.add(view1);
        mViewList.add(view2);
        mViewList.add(view3);


        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // mImage is read at tap time, so an advertisement that arrives after the guide
                // opened is still used.
                if (mImage != null) {
                    intent.setClass(WelcomePageActivity.this, AdvertisingActivity.class);
                    intent.putExtra("image", mImage);
                    intent.putExtra("id", mId);
                } else
                    intent.setClass(WelcomePageActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    //添加小圆点
    private void addDots() {
        mOne_dot = new ImageView(this);
        mOne_dot.setImageResource(R.drawable.welcome_dot_true);
        // One LayoutParams object is shared by all three dots, giving each a 40 px right margin;
        // all three start with the same drawable.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 40, 0);
        inLl.addView(mOne_dot,layoutParams);

        mTwo_dot = new ImageView(this);
        mTwo_dot.setImageResource(R.drawable.welcome_dot_true);
        inLl.addView(mTwo_dot,layoutParams);

        mThree_dot = new ImageView(this);
        mThree_dot.setImageResource(R.drawable.welcome_dot_true);
        inLl.addView(mThree_dot,layoutParams);

        //给小圆点设置点击事件，实现viewpager的跳转
        setClickListener();
    }

    //实现viewpager的跳转
    private void setClickListener() {
        // Each dot moves the pager to its own page index, 0, 1 or 2.
        mOne_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //setCurrentItem(),viewpager中实现界面跳转的方法
                inViewpager.setCurrentItem(0);
            }
        });
        mTwo_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(1);
            }
        });
        mThree_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inViewpager.setCurrentItem(2);
            }
        });
    }

    //获取两个小圆点之间的距离，在给viewPager添加监听器.
    // 引导圆点滑动距离的像素值
    private void moveDots() {
        // Dot positions are known only after layout, so the gap is read in a one-shot global
        // layout listener that removes itself after the first pass. It needs inLl to hold at least
        // two children, which addDots supplies.
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //视图树结束绘制
                mDistance = inLl.getChildAt(1).getLeft() - //插入的小圆点
                        inLl.getChildAt(0).getLeft(); //前一个小圆点
                // 小圆点的红色圆点去掉监听
                ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });


// 给ViewPager添加页面改变监听器

        inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /*
             * 当页面被滚动时，回调这个方法
             * 当前页的位置
             * positionOffset 位置偏移百分比  0.0~1.0之间
             * positionOffsetPixels 位置偏移量
             * */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The highlight follows the drag. With mDistance 40, position 1 and offset 0.5,
                // the left margin becomes 40 × 1.5 = 60 px. ivLightDots must sit in a
                // RelativeLayout for the cast below to succeed.
                float leftMargin = mDistance * (position + positionOffset);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                        .getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(params);
                // The next button shows while page 2 is the left page of the scroll and hides as
                // soon as any other page is.
                if (position == 2) {
                    btNext.setVisibility(View.VISIBLE);
                }
                if (position != 2 && btNext.getVisibility() == View.VISIBLE) {
                    btNext.setVisibility(View.GONE);
                }

            }

            /*页面被选中*/
            @Override
            public void onPageSelected(int position) {
                // Here the highlight snaps to the whole page index; for example, page 2 with
                // mDistance 40 gives 80 px.
                float leftMargin = mDistance * (position);
                //  移动距离是通过布局参数来实现
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                        .getLayoutParams();
                //修改布局左边距，原布局参数控制
                params.leftMargin = (int) leftMargin;
                //设置高的新的布局参数
                ivLightDots.setLayoutParams(params);

                //在第3个Viewpager上我需要显示button
                if (position == 2) {
                    btNext.setVisibility(View.VISIBLE);
                }
                //只要不是第3个页面，则需要隐藏button
                if (position != 2 && btNext.getVisibility() == View.VISIBLE) {
                    btNext.setVisibility(View.GONE);
                }

            }

            /*
             * 页面滚动的状态发生改变
             * 空闲  静止  停留在某一页面
             * 拖拽  从一个页面向另一页滑动   正在拖拽滑动过程中
             * 设置   从一个页面－－》另一一个界面
             * */
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * 对ViewPager进行监听
     * <p>
     * 在最后一个页面拖动后松手回到原页面时进行页面跳转
     */
    private void listenerViewPager() {
        inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("possi", "" + position);
                mPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
                Log.i("posi", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a drag starts, mPosition still holds the page that was showing, so it is
                // saved as the starting page.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {   //拖动
                    mOldPosition = mPosition;
                }
                //静止状态
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // Equal positions after settling mean the pager came back to where the drag
                    // began. On page 2 of 3, a leftward pull has no next page, so the pager
                    // springs back, both values are 2 and the guide exits. A drag from page 1 to
                    // page 2 leaves 1 against 2, and nothing happens. The mPosition != 0 test
                    // keeps a one-page adapter, whose last index is 0, from exiting.
                    if (mPosition == mOldPosition) {
                        //需要跳转到主页
                        if (mPosition != 0 && mPosition == inViewpager.getAdapter().getCount() - 1) {
                            //跳转
                            Intent intent = new Intent();
                            if (mImage != null) {
                                intent.setClass(WelcomePageActivity.this, AdvertisingActivity.class);
                                intent.putExtra("image", mImage);
                                intent.putExtra("id", mId);
                            } else
                                intent.setClass(WelcomePageActivity.this, MainActivity.class);
                            // Like the tap and button exits, this path calls finish, so the guide
                            // leaves the back stack.
                            startActivity(intent);
                            finish();
                        }
                    } else if (mPosition < mOldPosition) {
                        //左滑
                    }
                }
            }
        });
    }

    /**
     * Progress and most presenter callbacks are left empty here, because this screen only requests
     * the advertisement image.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getJZListDataSuccess(JZListBean jzListBean) {

    }

    @Override
    public void getJZListDataFailed(String msg) {

    }

    @Override
    public void getPositionListFromNameSuccess(UserCollectNewTaskBean collectNewTaskBean) {

    }

    @Override
    public void getPositionListFromNameFailed(String msg) {

    }

    @Override
    public void getHotAndRecordSuccess(SearchHotAndRecordBean hotAndRecordBean) {

    }

    @Override
    public void getHotAndRecordFailed(String msg) {

    }

    @Override
    public void updateUserPosition(UserInfoBean userInfoBean) {

    }

    @Override
    public void getVersionDataSuccess(VersionBean versionBean) {

    }

    @Override
    public void getVersionDataFailed(String msg) {

    }

    @Override
    public void getAdvertisePicSuccess(String image, int id) {
        //获取图片成功并赋值
        mImage = image;  //用户跳转时候判断
        // The values are only stored; they are read when the user leaves the guide, so a late
        // reply still changes the destination if it comes before that.
        mId = id;
    }

    @Override
    public void getAdvertisePicFailed(String msg) {

    }

    @Override
    public void getAdvertiseDetailSuccess(AdvertiseDetailBean advertiseDetailBean) {

    }

    @Override
    public void getAdvertiseDetailFailed(String msg) {

    }

    @Override
    public void signQzTaskSuccess(String msg) {

    }

    @Override
    public void signQzTaskFailed(String msg) {

    }

    @Override
    public void getFirstConfigSuccess(FirstConfigBean configBean) {

    }

    @Override
    public void getFirstConfigFailed(String msg) {

    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // The next button always opens the advertisement screen, without image or id extras unlike
        // the other exits, and then closes the guide.
        Intent intent = new Intent(this, AdvertisingActivity.class);
        startActivity(intent);
        finish();
    }
}
