package app.velnezo.com.definedview.indexrecycleview.pinyin;

import app.velnezo.com.entity.MyFriendEntity;

import java.util.Comparator;

/**
 * Orders friends by their index letter: A to Z first, then "#", then friends without a letter.
 */
public class PinyinComparator implements Comparator<MyFriendEntity.ResponseDataBean> {

    @Override
    public int compare(MyFriendEntity.ResponseDataBean o1, MyFriendEntity.ResponseDataBean o2) {
        return Integer.compare(rank(o1.getSortLetters()), rank(o2.getSortLetters()));
    }

    private static int rank(String letter) {
        if (letter == null || letter.isEmpty()) {
            return Integer.MAX_VALUE;
        }
        char c = letter.charAt(0);
        if (c >= 'A' && c <= 'Z') {
            return c;
        }
        return Integer.MAX_VALUE - 1;
    }
}
