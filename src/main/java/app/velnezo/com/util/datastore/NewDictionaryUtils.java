/*
 * Loads dictionary, occupation and area lists from the server through CallNetUtil, caches
 * dictionary and area results in DbHelper, and looks entries up by index, ID or name. Each network
 * method creates an empty list, hands CallNetUtil a callback that fills it, and returns the list.
 * The list has contents only once that callback has run, so if it runs after the return the caller
 * gets a list that is empty at first. The lookup methods call DbHelper.checkType(index) first and
 * fall back to a network fetch only when it fails.
 */
package app.velnezo.com.util.datastore;

import android.content.Context;

import app.velnezo.com.entity.BaseResponse;
import app.velnezo.com.entity.DataBean;
import app.velnezo.com.person.personapiservice.DictDataService;
import app.velnezo.com.person.personentity.AreaEntity;
import app.velnezo.com.person.personentity.BasePostBean;
import app.velnezo.com.person.personentity.FristPostEntity;
import app.velnezo.com.person.personrequest.GetDictDataReq;
import app.velnezo.com.request.BaseRequest;
import app.velnezo.com.util.GsonUtils;
import app.velnezo.com.util.net.CallNetUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewDictionaryUtils {

    /**
     * Dictionary indices begin at 30: an index maps to mNewStrings[index - 30], so 30 gives
     * "jobImpression" and 31 gives "friendImpression".
     */
    public static int JobImpressionIndex = 30;
    public static int FriendImpressionIndex = 31;
    public static String[] mNewStrings = {"jobImpression", "friendImpression"};

    /**
     * 从网络下载字典数据到内存中，并写入数据库
     */
    public static List<DataBean> getDictionaryDataByNet(Context context, int index) {
        // Holding the class lock serializes request setup across the three network methods; it
        // does not wait for the callback to run.
        synchronized (NewDictionaryUtils.class) {
            GetDictDataReq request = new GetDictDataReq();
            // Only indices 30 and 31 are valid; any other index throws
            // ArrayIndexOutOfBoundsException here.
            request.setDictname(mNewStrings[index - 30]);
            Class<DictDataService> clazz = DictDataService.class;
            final List<DataBean> dataBeanList = new ArrayList<>();
            final Gson gson = new Gson();
            CallNetUtil.connNewNet(context, request, "getDictData", clazz, 40, new CallNetUtil.NewHandlerResult() {

                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    // Only status 1 is treated as success; any other status leaves the returned
                    // list empty and writes nothing to DbHelper.
                    if (entity.getStatus() == 1) {
                        // The response data is turned back into JSON text so GsonUtils can parse
                        // it as a typed DataBean list.
                        String string = gson.toJson(entity.getData());
                        List<DataBean> dataBeanList1 = GsonUtils.parseJsonArray(string, DataBean.class);
                        dataBeanList.addAll(dataBeanList1);
                        DbHelper dbHelper = new DbHelper();
                        // Stores the filled list under the same index that getNewDictionaryData
                        // later tests with checkType.
                        dbHelper.addDataList(index, dataBeanList);
                    }
                }
            });
            return dataBeanList;
        }
    }

    /**
     * 根据请求(index)的不同，从数据库或者网络中获取数据
     */
    public static List<DataBean> getNewDictionaryData(Context context, int index) {
        List<DataBean> dataBeanList = null;
        DbHelper dbHelper = new DbHelper();
        // On a cache hit the data comes from DbHelper; otherwise it comes from a fresh network
        // request.
        if (dbHelper.checkType(index)) {
            dataBeanList = dbHelper.findDataList(index);
        } else {
            dataBeanList = getDictionaryDataByNet(context, index);
        }
        System.out.println(index + "--type--" + dataBeanList.size());
        return dataBeanList;
    }

    /**
     * 根据Index和ID得到字典表的String
     *
     * @param index 字典表的ID
     * @param ID    搜索的ｉｄ
     * @return 要搜索的ID对应的String字段
     */
    public static String findStringValue(Context context, Integer index, Integer ID) {
        String value = "";
        DbHelper dbHelper = new DbHelper();
        // On a cache miss this starts a fetch, discards its result and returns "", so the first
        // lookup of an uncached index yields "".
        if (dbHelper.checkType(index)) {
            value = dbHelper.findStringValue(index, ID);
        } else {
            getNewDictionaryData(context, index);
        }
        return value;
    }

    /**
     * 根据字典表的Index和字典表的一个String值得到对应的ID
     *
     * @param value 字典表中的值
     */
    public static int findIdByString(Context context, Integer index, String value) {
        // -1 is returned whenever the index is not yet cached; the fetch started below does not
        // change it.
        int id = -1;
        DbHelper dbHelper = new DbHelper();
        if (dbHelper.checkType(index)) {
            id = dbHelper.findIdByString(index, value);
        } else {
            getNewDictionaryData(context, index);
        }
        return id;
    }

    public static List<BasePostBean> getPostDataByNet(Context context) {
        synchronized (NewDictionaryUtils.class) {
            BaseRequest request = new BaseRequest();

            Class<DictDataService> clazz = DictDataService.class;
            final List<BasePostBean> dataBeanList = new ArrayList<>();
            final Gson gson = new Gson();
            CallNetUtil.connNewNet(context, request, "getOccupationData", clazz, 110, new CallNetUtil.NewHandlerResult() {

                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    if (entity.getStatus() == 1) {
                        String string = gson.toJson(entity.getData());
                        // An empty JSON array skips parsing, so nothing is added to the list.
                        if (!string.equals("[]")) {
                            // Adding FristPostEntity items to a BasePostBean list compiles only
                            // because FristPostEntity is a subtype of BasePostBean. Unlike the
                            // dictionary and area fetches, this result is not written to DbHelper.
                            List<FristPostEntity> dataBeanList1 = GsonUtils.parseJsonArray(string, FristPostEntity.class);
                            dataBeanList.addAll(dataBeanList1);
                        }
                    }
                }
            });
            return dataBeanList;
        }
    }

    public static List<AreaEntity> getAreaDataByNet(Context context) {
        synchronized (NewDictionaryUtils.class) {
            BaseRequest request = new BaseRequest();
            Class<DictDataService> clazz = DictDataService.class;
            final List<AreaEntity> dataBeanList = new ArrayList<>();
            final Gson gson = new Gson();
            CallNetUtil.connNewNet(context, request, "getAreaData", clazz, 10, new CallNetUtil.NewHandlerResult() {

                @Override
                public void handlerResult(BaseResponse entity, int request) {
                    if (entity.getStatus() == 1) {
                        String string = gson.toJson(entity.getData());
                        if (!string.equals("[]")) {
                            List<AreaEntity> dataBeanList1 = GsonUtils.parseJsonArray(string, AreaEntity.class);
                            dataBeanList.addAll(dataBeanList1);
                            DbHelper dbHelper = new DbHelper();
                            // The area list is saved here so that findAreaidByString and
                            // findAreaNameById can read it later.
                            dbHelper.addAreaDataList(dataBeanList);
                        }
                    }
                }
            });
            return dataBeanList;
        }
    }

    /**
     * Reads DbHelper only; unlike the dictionary lookups, a miss starts no network fetch.
     */
    public static int findAreaidByString(String value) {
        DbHelper dbHelper = new DbHelper();
        return dbHelper.findAreaId(value);
    }

    public static String findAreaNameById(Integer id) {
        DbHelper dbHelper = new DbHelper();
        return dbHelper.findAreaName(id);
    }
}
