/*
 * Runs the friend-circle screen. A pulse plays on a centre image, then two stars blink, then half
 * of ten friend heads placed in a CircleLayout appear. onCreate binds the views, collects the
 * heads in mShowInfo and fires the centre label's click, which hides every head and starts
 * showPulseAnimation. The pulse's end callback calls sharkAnimation, and that animation's end
 * callback picks which half to show from the parity of i and fades the circle in. Each later tap
 * on the centre label replays the whole chain and shows the other half; head taps mark that head,
 * and the add-all button opens FriendCircleActivity2.
 */
package app.velnezo.com.person.ui.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.definedview.FriendHeadView;
import app.velnezo.com.person.ui.userinfo.FindPostActivity;
import app.velnezo.com.share.BaseActivity;
import app.velnezo.com.share.HeadView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.github.francoiscampbell.circlelayout.CircleLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleAcitvity  extends BaseActivity {
    @Bind(R.id.headview)
    HeadView headview;
    @Bind(R.id.imageview_01)
    ImageView imageview01;
    @Bind(R.id.tv_change_centre)
    TextView tvChangeCentre;
    @Bind(R.id.centerView)
    RelativeLayout centerView;
    @Bind(R.id.friend_head_1)
    FriendHeadView friendHead1;
    @Bind(R.id.friend_head_2)
    FriendHeadView friendHead2;
    @Bind(R.id.friend_head_3)
    FriendHeadView friendHead3;
    @Bind(R.id.friend_head_4)
    FriendHeadView friendHead4;
    @Bind(R.id.friend_head_5)
    FriendHeadView friendHead5;
    @Bind(R.id.friend_head_6)
    FriendHeadView friendHead6;
    @Bind(R.id.friend_head_7)
    FriendHeadView friendHead7;
    @Bind(R.id.friend_head_8)
    FriendHeadView friendHead8;
    @Bind(R.id.friend_head_9)
    FriendHeadView friendHead9;
    @Bind(R.id.friend_head_10)
    FriendHeadView friendHead10;
    @Bind(R.id.cLayout)
    CircleLayout cLayout;
    @Bind(R.id.tv_mb)
    TextView tvMb;
    @Bind(R.id.start1)
    ImageView start1;
    @Bind(R.id.start2)
    ImageView start2;
    @Bind(R.id.btn_add_all)
    Button btnAddAll;
    @Bind(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    /**
     * Parity counter for the reveal: when even, list indices 0,2,4,6,8 (friendHead1,3,5,7,9) are
     * shown; when odd, indices 1,3,5,7,9 are shown. It starts at 2 and each reveal adds one, so
     * the halves alternate.
     */
    private int i = 2;
    /**
     * Holds friendHead1 to friendHead10 in that order, so list index n holds friendHead(n+1); the
     * parity rule in sharkAnimation depends on this order.
     */
    private List<FriendHeadView> mShowInfo;
    /**
     * Replaced on every pulse, so the field only ever holds the latest set.
     */
    AnimationSet animationSet;
    /**
     * Built once in onCreate and reused for each fade-in of the circle layout: opacity goes from 0
     * to 1 over 300 ms.
     */
    private AlphaAnimation appearAnimation; //显示动画


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_circle2);
        ButterKnife.bind(this);
        // The list must be filled before performClick below, because the centre-label case loops
        // over it; with an empty list no head would be hidden.
        mShowInfo = new ArrayList<>();
        mShowInfo.add(friendHead1);
        mShowInfo.add(friendHead2);
        mShowInfo.add(friendHead3);
        mShowInfo.add(friendHead4);
        mShowInfo.add(friendHead5);
        mShowInfo.add(friendHead6);
        mShowInfo.add(friendHead7);
        mShowInfo.add(friendHead8);
        mShowInfo.add(friendHead9);
        mShowInfo.add(friendHead10);
        appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(300);

        // Starts the intro chain at startup through the same click path a user tap takes,
        // including the bound debouncing listener.
        tvChangeCentre.performClick();
        initView();
    }

    private void initView() {
        headview.setTxvTitle("人脉");
        // The header's back button closes this screen.
        headview.getIbtReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.tv_change_centre, R.id.friend_head_1, R.id.friend_head_2, R.id.friend_head_3, R.id.friend_head_4,R.id.btn_add_all,R.id.friend_head_5, R.id.friend_head_6, R.id.friend_head_7, R.id.friend_head_8,R.id.friend_head_9, R.id.friend_head_10})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_centre:
                // Hides all ten heads and calls hideCheckedState on each, so the reveal starts
                // from an empty circle.
                for (int n = 0; n < mShowInfo.size(); n++) {
                    mShowInfo.get(n).setVisibility(View.INVISIBLE);
                    mShowInfo.get(n).hideCheckedState();
                }
                // A size of 30 scales the centre image to thirty times its size while it fades
                // out.
                showPulseAnimation(30.0f);
                break;
            case R.id.friend_head_1:
                // Head 1 opens FindPostActivity and is also marked; heads 2 to 4 are only marked.
                Intent intent =new Intent(this,FindPostActivity.class);
                startActivity(intent);
                friendHead1.setCheckedState();
                break;
            case R.id.friend_head_2:
                friendHead2.setCheckedState();
                break;
            case R.id.friend_head_3:
                friendHead3.setCheckedState();
                break;
            case R.id.friend_head_4:
                friendHead4.setCheckedState();

                break;
            case R.id.friend_head_5:
            case R.id.friend_head_6:
            case R.id.friend_head_7:
            case R.id.friend_head_8:
            case R.id.friend_head_9:
            case R.id.friend_head_10:
                ((FriendHeadView) view).setCheckedState();
                break;
            case R.id.btn_add_all:
                startActivity(new Intent(this,FriendCircleActivity2.class));


                break;
        }
    }

    private void showPulseAnimation(float animation_size) {

        animationSet = new AnimationSet(true);
        // Scales both axes from 1 to animation_size around the view's centre (pivots of 0.5
        // relative to itself). With 30 and 1000 ms, the image grows thirtyfold while the paired
        // alpha fades it from 1 to 0, and both speed up over time.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, animation_size, 1.0f, animation_size,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        // fillAfter keeps the final frame, so the image stays scaled and transparent after the
        // pulse instead of snapping back.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // An invisible label receives no taps, so the chain cannot restart until
                // sharkAnimation's end callback shows the label again.
                tvChangeCentre.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The stars start only after the pulse has finished.
                sharkAnimation();


            }

        });
        imageview01.startAnimation(animationSet);


    }


    public void sharkAnimation() {
        start1.setVisibility(View.VISIBLE);
        start2.setVisibility(View.VISIBLE);
        // start1 fades from 0.1 to 1 while start2 fades from 1 to 0.1. Each half-cycle takes 500
        // ms and REVERSE plays it back, so the two stars blink out of phase.
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation1.setDuration(500);
        alphaAnimation1.setRepeatCount(Animation.INFINITE);
        alphaAnimation1.setRepeatMode(Animation.REVERSE);
        start1.startAnimation(alphaAnimation1);
        alphaAnimation1.setRepeatCount(2);


        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.1f);
        alphaAnimation2.setDuration(500);
        alphaAnimation2.setRepeatCount(Animation.INFINITE);
        alphaAnimation2.setRepeatMode(Animation.REVERSE);

        start2.startAnimation(alphaAnimation2);
        alphaAnimation2.setRepeatCount(2);
        // Only start2's animation has an end listener, so the reveal starts when start2's
        // animation ends.
        alphaAnimation2.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Example: on the first run i is 2, so indices 0,2,4,6,8 become visible and i
                // becomes 3; the next run shows indices 1,3,5,7,9 and i becomes 4.
                if (i % 2 == 0) {
                    for (int l = 0; l < mShowInfo.size(); l++) {
                        if (l % 2 == 0) {
                            mShowInfo.get(l).setVisibility(View.VISIBLE);
                        } else {
                            mShowInfo.get(l).setVisibility(View.INVISIBLE);
                        }
                    }

                    i++;
                } else {
                    for (int l = 0; l < mShowInfo.size(); l++) {
                        if (l % 2 == 0) {
                            mShowInfo.get(l).setVisibility(View.INVISIBLE);
                        } else {
                            mShowInfo.get(l).setVisibility(View.VISIBLE);
                        }
                    }
                    i++;
                }

                // Shows the centre label again, fades the circle in with the shared 300 ms
                // animation, and sets both stars to GONE so they no longer take up layout space.
                tvChangeCentre.setVisibility(View.VISIBLE);
                cLayout.setVisibility(View.VISIBLE);
                cLayout.startAnimation(appearAnimation);
                start1.setVisibility(View.GONE);
                start2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }
}
