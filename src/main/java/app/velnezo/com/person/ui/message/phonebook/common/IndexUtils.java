/*
 * Builds section-header maps for alphabetically grouped contact lists and converts server entity
 * lists into list beans. The convert methods wrap each item in an AdressListBean or
 * CommSearchPersonListBean and can sort the result with the bean's compareTo. The header methods
 * walk a list that is already grouped by initial and record, for the first entry of each run of
 * equal initials, its position and initial text. If the list is not grouped, the same initial gets
 * several headers. The type argument shifts every recorded position, for example to skip rows
 * placed before the data.
 */
package app.velnezo.com.person.ui.message.phonebook.common;

import android.support.annotation.NonNull;

import app.velnezo.com.person.personentity.AddressListEntity;
import app.velnezo.com.person.personentity.PositionUserListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

public class IndexUtils {

    /**
     * Worked example: initials [A, A, B, C, C] with type 1 give {1:"A", 3:"B", 4:"C"}, because
     * each header sits at the run's first index plus type.
     */
    public static void setHeaderListData(LinkedHashMap<Integer,String> mHeaderList,List<? extends Abbreviated> mDataList, int type){
        //在这里保存标头的 位置和显示内容 信息
        mHeaderList.clear();
        // An empty list leaves the map cleared and empty.
        if(mDataList.size() == 0){
            return;
        }
        //添加第一个标头
        int index = 0;
        //在第一个位置添加一个标头
        addHeaderToList(mHeaderList,index+type,mDataList.get(index).getInitial());
        //循环判断下一个与这个的标头是否一样，如果不一样则添加  标头
        for (int i=1;i<mDataList.size();i++){
            //只后一个 与前一个的标头 进行比较  相同不添加,  不相同添加
            if(!mDataList.get(i-1).getInitial().equalsIgnoreCase(mDataList.get(i).getInitial())){
                // The comparison ignores case, so "a" after "A" adds no header, and the header
                // text keeps the casing of the run's first entry.
                addHeaderToList(mHeaderList,i+type,mDataList.get(i).getInitial());
            }
        }


    }

    /**
     * LinkedHashMap keeps insertion order, so iterating the map yields headers in list order.
     * Positions rise with i, so no key is overwritten within one call.
     */
    private static void addHeaderToList(LinkedHashMap<Integer,String> mHeaderList,int position, String tag){
        //位置和标头文字内容
        mHeaderList.put(position,tag);
    }




    /**
     * Runs the same steps as setHeaderListData and fills the map identically for the same input.
     */
    public static void setHeaderListData1(LinkedHashMap<Integer,String> mHeaderList,List<? extends Abbreviated> mDataList, int type){
        //在这里保存标头的 位置和显示内容 信息
        mHeaderList.clear();
        if(mDataList.size() == 0){
            return;
        }else{



        //添加第一个标头
        int index = 0;
        //在第一个位置添加一个标头
        addHeaderToList1(mHeaderList,index+type,mDataList.get(index).getInitial());
        //循环判断下一个与这个的标头是否一样，如果不一样则添加  标头
        for (int i=1;i<mDataList.size();i++){
            //只后一个 与前一个的标头 进行比较  相同不添加,  不相同添加
            if(!mDataList.get(i-1).getInitial().equalsIgnoreCase(mDataList.get(i).getInitial())){
                addHeaderToList1(mHeaderList,i+type,mDataList.get(i).getInitial());
            }
        }


    }

    }

    private static void addHeaderToList1(LinkedHashMap<Integer,String> mHeaderList,int position, String tag){
        //位置和标头文字内容
        mHeaderList.put(position,tag);
    }


    @NonNull
    public static ArrayList<AdressListBean> convertAdressListBean(List<AddressListEntity.ListBean> list, boolean sorted) {
        ArrayList<AdressListBean> arrayList = new ArrayList<AdressListBean>(0);
        arrayList.clear();

        for (AddressListEntity.ListBean item : list) {
            // Each constructor call derives the bean's abbreviation and initial from the item's
            // nickname, which sorting and headers depend on.
            AdressListBean adressListBean = new AdressListBean(item.getUid(), item.getName(), item.getNickname(), item.getCompany_name(), item.getLabel(), item.getAtourl(),
                    item.getIsteacher(), item.getPhone(),  item.getTitle(), item.getStaticX(), item.getStatus_name());
            arrayList.add(adressListBean);
        }

        if (sorted) {
            // Sorting delegates to AdressListBean.compareTo, which pushes "#" entries to the end.
            // Because the sort is stable, entries with the same initial keep their server order.
            Collections.sort(arrayList, new Comparator<AdressListBean>() {
                @Override
                public int compare(AdressListBean person, AdressListBean t1) {
                    return person.compareTo(t1);
                }
            });
        }


        return arrayList;
    }




    @NonNull
    public static ArrayList<CommSearchPersonListBean> convertInterestedListIos(List<PositionUserListEntity.ListBean> list, boolean sorted) {
        ArrayList<CommSearchPersonListBean> arrayList = new ArrayList<CommSearchPersonListBean>(0);
        arrayList.clear();

        for (PositionUserListEntity.ListBean item : list) {
            CommSearchPersonListBean adressListBean = new CommSearchPersonListBean(item.uid, item.name, item.job, item.company_name, item.user_id, item.atourl,
                    item.phone, item.title);
            arrayList.add(adressListBean);
        }

        if (sorted) {
            Collections.sort(arrayList, new Comparator<CommSearchPersonListBean>() {
                @Override
                public int compare(CommSearchPersonListBean person, CommSearchPersonListBean t1) {
                    return person.compareTo(t1);
                }
            });
        }


        return arrayList;
    }

}
