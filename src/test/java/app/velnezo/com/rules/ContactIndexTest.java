package app.velnezo.com.rules;

import android.view.MotionEvent;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.velnezo.com.AppTestRunner;
import app.velnezo.com.definedview.indexrecycleview.pinyin.CharacterParser;
import app.velnezo.com.definedview.indexrecycleview.pinyin.PinyinComparator;
import app.velnezo.com.entity.MyFriendEntity;
import app.velnezo.com.person.ui.message.phonebook.common.ContactsUtils;
import app.velnezo.com.person.ui.message.phonebook.common.IndexBar;

import static org.junit.Assert.assertEquals;

/** The contact lists' pinyin order and the index bar beside them. */
@RunWith(AppTestRunner.class)
public class ContactIndexTest {

    @Test
    public void friendsSortByThePinyinLetterOfTheirName() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("zhangsana", parser.getSelling("张三a"));
        assertEquals("lv", parser.getSelling("吕"));
        assertEquals("", parser.getSelling(null));
        assertEquals("ZHANGSAN", ContactsUtils.getAbbreviation(" 张三 "));
        assertEquals("#123", ContactsUtils.getAbbreviation("123"));
        assertEquals("#", ContactsUtils.getAbbreviation(""));

        // the friend list reply, lettered and sorted as MyFriendsActivity does
        MyFriendEntity reply = new Gson().fromJson("{\"isSuccess\":true,\"responseData\":["
                + "{\"nickname\":\"张三\"},{\"nickname\":\"8哥\"},{\"nickname\":\"\"},"
                + "{\"nickname\":\"bob\"},{\"nickname\":\"安娜\"},{\"nickname\":\"王五\"}]}", MyFriendEntity.class);
        List<MyFriendEntity.ResponseDataBean> friends = new ArrayList<>(reply.getResponseData());
        for (MyFriendEntity.ResponseDataBean bean : friends) {
            if (bean.getNickname() != null && !bean.getNickname().isEmpty()) {
                String first = parser.getSelling(bean.getNickname()).substring(0, 1).toUpperCase();
                bean.setSortLetters(first.matches("[A-Z]") ? first : "#");
            }
        }
        Collections.sort(friends, new PinyinComparator());
        List<String> order = new ArrayList<>();
        for (MyFriendEntity.ResponseDataBean bean : friends) {
            order.add(bean.getNickname());
        }
        assertEquals(Arrays.asList("安娜", "bob", "王五", "张三", "8哥", ""), order);
    }

    @Test
    public void touchingTheIndexBarReportsTheLetterUnderTheFinger() {
        IndexBar bar = new IndexBar(RuntimeEnvironment.application);
        List<String> letters = new ArrayList<>();
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        letters.add("#");
        bar.setNavigators(letters);
        bar.layout(0, 0, 40, 270); // 27 letters, 10 px each
        final List<String> events = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingStart(String s) {
                events.add("start " + s);
            }

            @Override
            public void onTouchingLetterChanged(String s) {
                events.add("letter " + s);
            }

            @Override
            public void onTouchingEnd(String s) {
                events.add("end " + s);
            }
        });

        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 25, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 20, 28, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 20, 265, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 20, 900, 0));
        bar.onTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 20, -50, 0));

        assertEquals(Arrays.asList("start C", "letter C", "letter #", "end A"), events);
    }
}
