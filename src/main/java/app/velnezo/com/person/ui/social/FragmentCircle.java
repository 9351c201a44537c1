/*
 * Shows a circle of up to five suggested contacts around a centre image and lets the user send
 * friend requests to them one at a time or all at once. onStart and the change-centre tap hide the
 * ten head views and request a page of contacts with request code 10. handlerResult then either
 * switches to the empty-state panel or starts a pulse on the centre image; the pulse's end starts
 * a star blink, and the blink's end places the parsed entities onto the head views. Heads work in
 * pairs, slots 1 and 2 for entity 0, 3 and 4 for entity 1, and so on. Single adds (code 20) and
 * the bulk add (code 30) read entities, so they rely on a page having arrived first.
 */
package app.velnezo.com.person.ui.social;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.velnezo.com.R;
import app.velnezo.com.definedview.FriendHeadView;
import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.person.personapiservice.PersonUserService;
import app.velnezo.com.person.personentity.CircleContactsEntity;
import app.velnezo.com.person.personrequest.CircleAddRelationReq;
import app.velnezo.com.person.personrequest.CircleAllFriendReq;
import app.velnezo.com.person.personrequest.CircleConctactsReq;
import app.velnezo.com.person.personrequest.PersonBean;
import app.velnezo.com.share.Basefragment;
import app.velnezo.com.share.CustomProgressDialog;
import app.velnezo.com.share.UIAlertDialog;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.github.francoiscampbell.circlelayout.CircleLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentCircle extends Basefragment implements CallNetUtil.NewHandlerResult {

    @Bind(R.id.imageview_01)
    ImageView imageview01;
    @Bind(R.id.tv_mb)
    TextView tvMb;
    @Bind(R.id.start1)
    ImageView start1;
    @Bind(R.id.start2)
    ImageView start2;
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
    @Bind(R.id.btn_nomore)
    TextView btnNomore;
    @Bind(R.id.fl_nomore)
    FrameLayout flNomore;
    @Bind(R.id.rl_main)
    RelativeLayout rlMain;
    @Bind(R.id.btn_add_all)
    Button btnAddAll;
    @Bind(R.id.start3)
    ImageView start3;
    @Bind(R.id.start4)
    ImageView start4;
    @Bind(R.id.start5)
    ImageView start5;
    /**
     * Rebuilt by every showPulseAnimation call; only the latest set is kept here.
     */
    AnimationSet animationSet;
    //动画
    private AlphaAnimation appearAnimation;//显示动画

    /**
     * Parity toggle used only for five-entry pages. When even, list indices 0, 2, 4, 6, 8 are
     * shown; when odd, 1, 3, 5, 7, 9. It starts at 2 and is incremented after each five-entry
     * fill, so successive full pages alternate between the two heads of each pair.
     */
    private int i = 2;
    /**
     * Next page number to request, starting at 1. Each caller of getCircleData passes it and then
     * increments it, so onStart asks for page 1 and each change-centre tap asks for the following
     * page. A later onStart carries on from the current value rather than going back to 1.
     */
    private int page = 1;
    /**
     * Reset to 0 only by restartAddAll; single adds add one each, and check4All sets it to 5
     * before addFriend pushes it to 6.
     */
    private int addNum = 0;//批量添加好友的计数，达到5次就不能点击

    /**
     * Filled in onCreateView in the order friendHead1 to friendHead10, so list index n holds head
     * n+1. The slot numbers passed to addFriend are 1-based, while this list is 0-based.
     */
    private List<FriendHeadView> mShowInfo;//挂头像的集合

    /**
     * Contacts of the most recent page. It is null until the first successful non-empty response
     * and is replaced as a whole by each later one.
     */
    private ArrayList<CircleContactsEntity> entities;


    private CustomProgressDialog progressDialog;
    /**
     * Shared serializer: it turns response data back into JSON text for the empty-list check and
     * for parsing, and turns the bulk request list into the item string.
     */
    Gson gson = new Gson();


    /**
     * Inflates the layout and binds the fields before building mShowInfo; before ButterKnife.bind
     * the head fields are still null, so that order must be kept. The main area starts visible and
     * the empty panel hidden, and content arrives later from onStart.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_1, container, false);
        ButterKnife.bind(this, view);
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
        appearAnimation = new AlphaAnimation(0, 1);
        appearAnimation.setDuration(200);
        rlMain.setVisibility(View.VISIBLE);
        flNomore.setVisibility(View.GONE);
        initData();
        initView();

        return view;
    }

    private void initData() {


    }

    /**
     * Each start hides every head and clears its checked mark, and hides the change-centre text
     * until the next fill. It then requests the current page, and the counter moves on, so
     * returning to the fragment loads a different page than before.
     */
    @Override
    public void onStart() {
        super.onStart();
        for (int n = 0; n < mShowInfo.size(); n++) {
            mShowInfo.get(n).setVisibility(View.INVISIBLE);
            mShowInfo.get(n).hideCheckedState();
        }
        tvChangeCentre.setVisibility(View.INVISIBLE);
        getCircleData(page);
        page++;

    }

    private void initView() {


    }

    /**
     * One handler serves all twelve clickable ids. Head n becomes check(head, n), and that n later
     * decides which entity addFriend uses.
     */
    @OnClick({R.id.tv_change_centre, R.id.friend_head_1, R.id.friend_head_2, R.id.friend_head_3, R.id.friend_head_4, R.id.friend_head_5, R.id.friend_head_6, R.id.friend_head_7, R.id.friend_head_8, R.id.friend_head_9, R.id.friend_head_10, R.id.btn_add_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_centre:
                // The add-all button is re-enabled before the new page is requested, so the count
                // of five requests starts over with each change-centre tap.
                restartAddAll();
                for (int n = 0; n < mShowInfo.size(); n++) {
                    mShowInfo.get(n).setVisibility(View.INVISIBLE);
                    mShowInfo.get(n).hideCheckedState();
                }
                tvChangeCentre.setVisibility(View.INVISIBLE);
                getCircleData(page);
                page++;
                System.out.println("MBMB      发送了吗？？");
                break;
            case R.id.friend_head_1:
                check(friendHead1, 1);
                break;

            case R.id.friend_head_2:
                check(friendHead2, 2);
                break;
            case R.id.friend_head_3:
                check(friendHead3, 3);
                break;
            case R.id.friend_head_4:
                check(friendHead4, 4);
                break;
            case R.id.friend_head_5:
                check(friendHead5, 5);
                break;
            case R.id.friend_head_6:
                check(friendHead6, 6);
                break;
            case R.id.friend_head_7:
                check(friendHead7, 7);
                break;
            case R.id.friend_head_8:
                check(friendHead8, 8);
                break;
            case R.id.friend_head_9:
                check(friendHead9, 9);
                break;
            case R.id.friend_head_10:
                check(friendHead10, 10);
                break;
            case R.id.btn_add_all:
                check4All();
                break;
            default:
                break;

        }

    }

    /**
     * Counterpart of setAABtnFalse: it clears the request count and makes the button clickable and
     * blue again.
     */
    private void restartAddAll() {
        addNum = 0;
        btnAddAll.setClickable(true);
        btnAddAll.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * Disables the add-all button and greys it once addNum reaches 5. Below 5 it leaves the button
     * unchanged, so it only ever disables the button.
     */
    public void setAABtnFalse() {
        if (addNum >= 5) {
            btnAddAll.setClickable(false);
            btnAddAll.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * Counts one request, then sends an add-relationship request for the entity behind the tapped
     * slot. Slots 1 or 2 map to entities[0], 3 or 4 to entities[1], and so on up to 9 or 10 for
     * entities[4], which is (slot-1)/2. Example: tapping friend_head_6 gives slot 6 and entity
     * index 2. A slot outside 1 to 10, such as the 100 passed by check4All, matches no case and
     * only updates the counter. The count rises before the request is sent, whatever the server
     * answers.
     */
    private void addFriend(int i) {
        addNum++;
        setAABtnFalse();
        switch (i) {
            case 1:
            case 2:
                System.out.println("MBMB      " + entities.get(0).getName());
                System.out.println("MBMB      " + entities.get(0).getRelation());
                System.out.println("MBMB      " + entities.get(0).getUid());
                System.out.println("MBMB      " + entities.get(0).getSub_type());

                addRelationship(entities.get(0).getName(), entities.get(0).getUid(), entities.get(0).getSub_type());
                break;
            case 3:
            case 4:
                System.out.println("MBMB      " + entities.get(1).getName());
                System.out.println("MBMB      " + entities.get(1).getRelation());
                System.out.println("MBMB      " + entities.get(1).getUid());
                System.out.println("MBMB      " + entities.get(1).getSub_type());
                addRelationship(entities.get(1).getName(), entities.get(1).getUid(), entities.get(1).getSub_type());
                break;
            case 5:
            case 6:
                System.out.println("MBMB      " + entities.get(2).getName());
                System.out.println("MBMB      " + entities.get(2).getRelation());
                System.out.println("MBMB      " + entities.get(2).getUid());
                System.out.println("MBMB      " + entities.get(2).getSub_type());

                addRelationship(entities.get(2).getName(), entities.get(2).getUid(), entities.get(2).getSub_type());
                break;
            case 7:
            case 8:
                System.out.println("MBMB      " + entities.get(3).getName());
                System.out.println("MBMB      " + entities.get(3).getRelation());
                System.out.println("MBMB      " + entities.get(3).getUid());
                System.out.println("MBMB      " + entities.get(3).getSub_type());

                addRelationship(entities.get(3).getName(), entities.get(3).getUid(), entities.get(3).getSub_type());
                break;
            case 9:
            case 10:
                System.out.println("MBMB      " + entities.get(4).getName());
                System.out.println("MBMB      " + entities.get(4).getRelation());
                System.out.println("MBMB      " + entities.get(4).getUid());
                System.out.println("MBMB      " + entities.get(4).getSub_type());

                addRelationship(entities.get(4).getName(), entities.get(4).getUid(), entities.get(4).getSub_type());
                break;
        }
    }


    /**
     * 显示波纹动画.
     *
     * @param animation_size 缩放倍数.
     */
    private void showPulseAnimation(float animation_size) {
        // Scales the centre image from 1x to animation_size around its own centre while fading it
        // out. Both parts last 500 ms and repeat once, so the pulse runs about a second;
        // handlerResult passes 35. With fillAfter set, the image stays at its final, transparent
        // state.
        animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, animation_size,
                1, animation_size, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(500);
        scaleAnimation.setRepeatCount(1);
        animationSet.addAnimation(scaleAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(1);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new AccelerateInterpolator());
        // The change-centre text is hidden when the pulse begins, and the star sequence starts
        // only when the pulse ends, so pulse, stars and head fill run strictly one after another.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                tvChangeCentre.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                sharkAnimation();
            }
        });
        // The field is null once the view has been unbound, so the start is skipped then; in that
        // case the chain never reaches the head fill.
        if (imageview01 != null) {
            imageview01.startAnimation(animationSet);
        }
    }

    /**
     * Shows the five star images and blinks them in counter-phase: stars 1, 3 and 5 fade in while
     * 2 and 4 fade out, 200 ms each way with reversing repeats. The end listener on
     * disappearAnimation fills the heads from entities, reveals the circle and removes the stars
     * again.
     */
    public void sharkAnimation() {
        start1.setVisibility(View.VISIBLE);
        start2.setVisibility(View.VISIBLE);
        start3.setVisibility(View.VISIBLE);
        start4.setVisibility(View.VISIBLE);
        start5.setVisibility(View.VISIBLE);
        AlphaAnimation appearAnimation = new AlphaAnimation(0.1f, 1.0f);
        appearAnimation.setDuration(200);
        appearAnimation.setRepeatCount(Animation.INFINITE);
        appearAnimation.setRepeatMode(Animation.REVERSE);

        start1.startAnimation(appearAnimation);
        start3.startAnimation(appearAnimation);
        start5.startAnimation(appearAnimation);
        appearAnimation.setRepeatCount(2);//定义重复2次
        AlphaAnimation disappearAnimation = new AlphaAnimation(1.0f, 0.1f);
        disappearAnimation.setDuration(200);
        disappearAnimation.setRepeatCount(Animation.INFINITE);
        disappearAnimation.setRepeatMode(Animation.REVERSE);
        start2.startAnimation(disappearAnimation);
        start4.startAnimation(disappearAnimation);
        disappearAnimation.setRepeatCount(2);//定义重复2次
        // Only this animation carries a listener, so the head fill is timed by stars 2 and 4.
        disappearAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout depends on the entry count. One to four entries go to odd list
                // indices 1, 3, 5, 7 (heads 2, 4, 6, 8) through the haveNdata helpers. Five
                // entries use one head from each pair, chosen by the parity of i. Any other count
                // fills nothing, but the circle is still revealed below.
                switch (entities.size()) {
                    case 1:
                        have1data();
                        break;
                    case 2:
                        have2data();
                        break;
                    case 3:
                        have3data();
                        break;
                    case 4:
                        have4data();
                        break;
                    case 5:
                        // Even i: list indices 0, 2, 4, 6, 8 take entity l/2, so index 6 shows
                        // entity 3 on head 7; the odd indices are hidden.
                        if (i % 2 == 0) {
                            for (int l = 0; l < mShowInfo.size(); l++) {
                                if (l % 2 == 0) {
                                    mShowInfo.get(l).setVisibility(View.VISIBLE);
                                    if (entities != null) {
                                        mShowInfo.get(l).setIcon(entities.get(l / 2).getAtourl());
                                        mShowInfo.get(l).setName(entities.get(l / 2).getName());
                                        mShowInfo.get(l).setRelationName(entities.get(l / 2).getRelation());
                                    } else {
                                        Toast.makeText(getActivity(), "异步数据没有拿到", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    mShowInfo.get(l).setVisibility(View.INVISIBLE);
                                }
                            }
                            i++;

                        } else {
                            // Odd i: list indices 1, 3, 5, 7, 9 take entity (l-1)/2, so index 7
                            // shows entity 3 on head 8. Either way a tap reaches the same entity,
                            // because addFriend pairs slots 7 and 8.
                            for (int l = 0; l < mShowInfo.size(); l++) {
                                if (l % 2 == 0) {
                                    mShowInfo.get(l).setVisibility(View.INVISIBLE);

                                } else {
                                    mShowInfo.get(l).setVisibility(View.VISIBLE);
                                    if (entities != null) {
                                        System.out.println("MBMB     " + ((l - 1) / 2));
                                        mShowInfo.get(l).setIcon(entities.get(((l - 1) / 2)).getAtourl());
                                        mShowInfo.get(l).setName(entities.get((l - 1) / 2).getName());
                                        mShowInfo.get(l).setRelationName(entities.get((l - 1) / 2).getRelation());
                                    } else {
                                        Toast.makeText(getActivity(), "异步数据没有拿到", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            i++;

                        }
                        break;
                    default:

                        break;
                }


                // After any fill, the change-centre text comes back and the circle fades in with
                // the shared 200 ms animation. The stars are set to GONE, which takes them out of
                // the layout as well as out of sight.
                tvChangeCentre.setVisibility(View.VISIBLE);
                cLayout.setVisibility(View.VISIBLE);
                cLayout.startAnimation(FragmentCircle.this.appearAnimation);
                start1.setVisibility(View.GONE);
                start2.setVisibility(View.GONE);
                start3.setVisibility(View.GONE);
                start4.setVisibility(View.GONE);
                start5.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
    }

    /**
     * Requests one page of circle contacts, sending the page as a decimal string. The 10 passed
     * with it comes back as the request code in handlerResult, and the parameter hides the page
     * field within this method.
     */
    public void getCircleData(int page) {
        CircleConctactsReq conctactsReq = new CircleConctactsReq();
        conctactsReq.setPage(page + "");
        System.out.println("MBMB`````发送了吗");
        CallNetUtil.connNewNet(getActivity(), conctactsReq, "circleContacts", PersonUserService.class, 10, this);
    }
    /**
     * Sends one add-relationship request for a contact, always with related_type 1, and uses the
     * contact's name as the label. The result returns to handlerResult as code 20.
     */
    public void addRelationship(String name,int uid,int sub_type){
        CircleAddRelationReq circleAddRelationReq=new CircleAddRelationReq();
        circleAddRelationReq.setName_label(name);
        circleAddRelationReq.setWith_uid(uid);
        circleAddRelationReq.setSub_type(sub_type);
        circleAddRelationReq.setRelated_type(1);
        CallNetUtil.connNewNet(getActivity(), circleAddRelationReq, "circleAddRelation", PersonUserService.class, 20, this);

    }
    /**
     * Builds one PersonBean per entity, up to five, copying name, sub_type and uid, with the last
     * two as strings. A size outside 1 to 5 leaves the list empty, and it serializes as [].
     * Example: with three entities the item holds three objects in entities order. The list goes
     * into the request's item field as a JSON array string, and the result returns with code 30.
     */
    public void addAll() {
        CircleAllFriendReq circleAllFriendReq = new CircleAllFriendReq();

        List<PersonBean> fList = new ArrayList<>();

        PersonBean personBean0 = new PersonBean();
        PersonBean personBean1 = new PersonBean();
        PersonBean personBean2 = new PersonBean();
        PersonBean personBean3 = new PersonBean();
        PersonBean personBean4 = new PersonBean();
        switch (entities.size()) {
            case 1:
                personBean0.setName_label(entities.get(0).getName());
                personBean0.setSub_type(entities.get(0).getSub_type() + "");
                personBean0.setWith_uid(entities.get(0).getUid() + "");
                fList.add(personBean0);
                break;
            case 2:
                personBean0.setName_label(entities.get(0).getName());
                personBean0.setSub_type(entities.get(0).getSub_type() + "");
                personBean0.setWith_uid(entities.get(0).getUid() + "");
                personBean1.setName_label(entities.get(1).getName());
                personBean1.setSub_type(entities.get(1).getSub_type() + "");
                personBean1.setWith_uid(entities.get(1).getUid() + "");
                fList.add(personBean0);
                fList.add(personBean1);
                break;
            case 3:
                personBean0.setName_label(entities.get(0).getName());
                personBean0.setSub_type(entities.get(0).getSub_type() + "");
                personBean0.setWith_uid(entities.get(0).getUid() + "");
                personBean1.setName_label(entities.get(1).getName());
                personBean1.setSub_type(entities.get(1).getSub_type() + "");
                personBean1.setWith_uid(entities.get(1).getUid() + "");
                personBean2.setName_label(entities.get(2).getName());
                personBean2.setSub_type(entities.get(2).getSub_type() + "");
                personBean2.setWith_uid(entities.get(2).getUid() + "");
                fList.add(personBean0);
                fList.add(personBean1);
                fList.add(personBean2);
                break;
            case 4:
                personBean0.setName_label(entities.get(0).getName());
                personBean0.setSub_type(entities.get(0).getSub_type() + "");
                personBean0.setWith_uid(entities.get(0).getUid() + "");
                personBean1.setName_label(entities.get(1).getName());
                personBean1.setSub_type(entities.get(1).getSub_type() + "");
                personBean1.setWith_uid(entities.get(1).getUid() + "");
                personBean2.setName_label(entities.get(2).getName());
                personBean2.setSub_type(entities.get(2).getSub_type() + "");
                personBean2.setWith_uid(entities.get(2).getUid() + "");
                personBean3.setName_label(entities.get(3).getName());
                personBean3.setSub_type(entities.get(3).getSub_type() + "");
                personBean3.setWith_uid(entities.get(3).getUid() + "");
                fList.add(personBean0);
                fList.add(personBean1);
                fList.add(personBean2);
                fList.add(personBean3);
                break;
            case 5:
                personBean0.setName_label(entities.get(0).getName());
                personBean0.setSub_type(entities.get(0).getSub_type() + "");
                personBean0.setWith_uid(entities.get(0).getUid() + "");
                personBean1.setName_label(entities.get(1).getName());
                personBean1.setSub_type(entities.get(1).getSub_type() + "");
                personBean1.setWith_uid(entities.get(1).getUid() + "");
                personBean2.setName_label(entities.get(2).getName());
                personBean2.setSub_type(entities.get(2).getSub_type() + "");
                personBean2.setWith_uid(entities.get(2).getUid() + "");
                personBean3.setName_label(entities.get(3).getName());
                personBean3.setSub_type(entities.get(3).getSub_type() + "");
                personBean3.setWith_uid(entities.get(3).getUid() + "");
                personBean4.setName_label(entities.get(4).getName());
                personBean4.setSub_type(entities.get(4).getSub_type() + "");
                personBean4.setWith_uid(entities.get(4).getUid() + "");
                fList.add(personBean0);
                fList.add(personBean1);
                fList.add(personBean2);
                fList.add(personBean3);
                fList.add(personBean4);
                break;
        }
        String item = gson.toJson(fList);
        circleAllFriendReq.setItem(item);
        CallNetUtil.connNewNet(getActivity(), circleAllFriendReq, "circleAllFriend", PersonUserService.class, 30, this);

    }


    /**
     * Unbinding nulls the view fields, which lets handlerResult and showPulseAnimation notice when
     * a response arrives after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches network results by the code given when each request was sent: 10 for the contact
     * page, 20 for a single add, 30 for the bulk add. Codes 20 and 30 only re-serialize the data
     * and change nothing on screen.
     */
    @Override
    public void handlerResult(BaseResponse entity, int request) {
        switch (request) {
            case 10:
                // A page response can arrive after onDestroyView has nulled the fields; leaving
                // here then keeps the code away from missing views.
                if (rlMain == null || flNomore == null) {
                    break;
                }

                if (entity.getStatus() == 1) {
                    // The data payload is turned back into JSON text, so an empty list shows up as
                    // the string [] and anything else is parsed into CircleContactsEntity objects.
                    String data = gson.toJson(entity.getData());
                    if (data.equals("[]")) {
                        rlMain.setVisibility(View.GONE);
                        flNomore.setVisibility(View.VISIBLE);
                    } else {
                        // The pulse starts before entities is assigned. The heads are filled only
                        // from the star animation's end callback, which comes after this
                        // assignment.
                        showPulseAnimation(35);
                        entities = GsonUtils.parseJsonArray(data, CircleContactsEntity.class);
                        // With one to four entries the main area stays shown, and with zero it
                        // gives way to the empty panel. With five or more, visibility stays as it
                        // was set before.
                        if (entities.size() < 5) {
                            switch (entities.size()) {
                                case 0:
                                    if (rlMain != null && flNomore != null) {
                                        rlMain.setVisibility(View.GONE);
                                        flNomore.setVisibility(View.VISIBLE);
                                    }
                                    break;
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                    if (rlMain != null && flNomore != null) {
                                        rlMain.setVisibility(View.VISIBLE);
                                        flNomore.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                        }

                    }

                }else{
                    // A status other than 1 is handled like an empty page: the empty panel
                    // replaces the main area.
                    rlMain.setVisibility(View.GONE);
                    flNomore.setVisibility(View.VISIBLE);
                }


                break;
            case 20:

                if (entity.getStatus() == 1) {
                    String data = gson.toJson(entity.getData());
                    if (data.equals("[]")) {

                    }

                }
                break;
            case 30:
                if (entity.getStatus() == 1) {
                    String data = gson.toJson(entity.getData());
                    if (data.equals("[]")) {

                    }
                }


                break;
        }
    }

    /**
     * Hides all ten heads, then shows list indices 1, 3, 5 and 7 with entities 0 to 3, one per
     * pair. Tapping them gives slots 2, 4, 6 and 8, which addFriend maps back to the same
     * entities.
     */
    private void have4data() {
        for (int n = 0; n < mShowInfo.size(); n++) {
            mShowInfo.get(n).setVisibility(View.INVISIBLE);

        }
        mShowInfo.get(1).setVisibility(View.VISIBLE);
        mShowInfo.get(3).setVisibility(View.VISIBLE);
        mShowInfo.get(5).setVisibility(View.VISIBLE);
        mShowInfo.get(7).setVisibility(View.VISIBLE);
        if (entities != null) {
            mShowInfo.get(1).setIcon(entities.get(0).getAtourl());
            mShowInfo.get(1).setName(entities.get(0).getName());
            mShowInfo.get(1).setRelationName(entities.get(0).getRelation());
            mShowInfo.get(3).setIcon(entities.get(1).getAtourl());
            mShowInfo.get(3).setName(entities.get(1).getName());
            mShowInfo.get(3).setRelationName(entities.get(1).getRelation());
            mShowInfo.get(5).setIcon(entities.get(2).getAtourl());
            mShowInfo.get(5).setName(entities.get(2).getName());
            mShowInfo.get(5).setRelationName(entities.get(2).getRelation());
            mShowInfo.get(7).setIcon(entities.get(3).getAtourl());
            mShowInfo.get(7).setName(entities.get(3).getName());
            mShowInfo.get(7).setRelationName(entities.get(3).getRelation());
        }
    }

    /**
     * Same pattern for three entries: list indices 1, 3 and 5 show entities 0, 1 and 2, and the
     * rest stay hidden.
     */
    private void have3data() {
        for (int n = 0; n < mShowInfo.size(); n++) {
            mShowInfo.get(n).setVisibility(View.INVISIBLE);

        }
        mShowInfo.get(1).setVisibility(View.VISIBLE);
        mShowInfo.get(3).setVisibility(View.VISIBLE);
        mShowInfo.get(5).setVisibility(View.VISIBLE);
        if (entities != null) {
            mShowInfo.get(1).setIcon(entities.get(0).getAtourl());
            mShowInfo.get(1).setName(entities.get(0).getName());
            mShowInfo.get(1).setRelationName(entities.get(0).getRelation());
            mShowInfo.get(3).setIcon(entities.get(1).getAtourl());
            mShowInfo.get(3).setName(entities.get(1).getName());
            mShowInfo.get(3).setRelationName(entities.get(1).getRelation());
            mShowInfo.get(5).setIcon(entities.get(2).getAtourl());
            mShowInfo.get(5).setName(entities.get(2).getName());
            mShowInfo.get(5).setRelationName(entities.get(2).getRelation());
        }
    }

    /**
     * Two entries go to list indices 1 and 3, which are heads 2 and 4.
     */
    private void have2data() {
        for (int n = 0; n < mShowInfo.size(); n++) {
            mShowInfo.get(n).setVisibility(View.INVISIBLE);

        }
        mShowInfo.get(1).setVisibility(View.VISIBLE);
        mShowInfo.get(3).setVisibility(View.VISIBLE);
        if (entities != null) {
            mShowInfo.get(1).setIcon(entities.get(0).getAtourl());
            mShowInfo.get(1).setName(entities.get(0).getName());
            mShowInfo.get(1).setRelationName(entities.get(0).getRelation());
            mShowInfo.get(3).setIcon(entities.get(1).getAtourl());
            mShowInfo.get(3).setName(entities.get(1).getName());
            mShowInfo.get(3).setRelationName(entities.get(1).getRelation());
        }
    }

    /**
     * A single entry goes to list index 1, head 2, which addFriend maps back to entity 0.
     */
    private void have1data() {
        for (int n = 0; n < mShowInfo.size(); n++) {
            mShowInfo.get(n).setVisibility(View.INVISIBLE);

        }
        mShowInfo.get(1).setVisibility(View.VISIBLE);
        if (entities != null) {
            mShowInfo.get(1).setIcon(entities.get(0).getAtourl());
            mShowInfo.get(1).setName(entities.get(0).getName());
            mShowInfo.get(1).setRelationName(entities.get(0).getRelation());
        }
    }

    /**
     * Asks for confirmation before a single friend request; both buttons close the dialog. Only
     * the positive button marks the head as checked and calls addFriend with the head's slot
     * number. The mark is set at once, without waiting for the server.
     */
    private void check(final FriendHeadView fh, final int i) {
        UIAlertDialog dialog = new UIAlertDialog(getActivity());


        dialog.setMessage("发送好友申请！");

        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                fh.setCheckedState();
                addFriend(i);

                dialog.cancel();

            }


        });
        dialog.show();

    }

    /**
     * Confirms a bulk request. It goes ahead only while the main area is visible, that is, while
     * the last page had contacts; otherwise a toast reports that there is no one to add.
     */
    private void check4All() {
        UIAlertDialog dialog = new UIAlertDialog(getActivity());


        dialog.setMessage("发送好友申请！");

        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, getResources().getColor(R.color.blue));
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(rlMain.getVisibility()==View.VISIBLE) {
                    btnAddAll.setClickable(true);
                    // Marks all ten heads as checked, hidden ones included, and then sends the
                    // bulk request. addNum is set to 5, and addFriend(100), which matches no slot,
                    // raises it to 6 and runs setAABtnFalse. The button therefore goes grey and
                    // unclickable until the next change-centre tap.
                    for (int n = 0; n < mShowInfo.size(); n++) {
                        mShowInfo.get(n).setCheckedState();
                    }
                    addAll();
                    addNum = 5;//5次后就不可点击
                    addFriend(100);
                }else{
                    Toast.makeText(getActivity(), "没有可以添加的好友！", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();

            }


        });
        dialog.show();
    }
}
