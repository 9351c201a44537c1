/*
 * Wraps data exchanged with the server: EncryptTransform serialises an object with Gson, hashes it
 * with MD5, AES-encrypts it, packs hash and ciphertext into a BondSafeJson and AES-encrypts that
 * JSON again. DecrypTransform removes one AES layer from a response. convertRequest fills shared
 * fields on a BaseRequest and flattens it to a string map through fastjson, and getJson parses
 * JSON into a class, giving null on failure.
 */
package app.velnezo.com.util;

import android.content.Context;
import android.util.Log;

import app.velnezo.com.R;
import app.velnezo.com.request.BaseRequest;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 加密解密工具类
 *
 */
public class EncryAndDecip {

    /**
     * One shared Gson instance serves every method here.
     */
    static Gson gson=new Gson();

    /**
     * 二次加密请求数据
     * @return
     * @throws Exception
     */
    public static String EncryptTransform(Object object) throws Exception{
        BondSafeJson bondsafejson=new BondSafeJson();
        String reqJson= gson.toJson(object);
        Log.e("请求的json对象",reqJson);
        // The checksum covers the plain JSON before any encryption.
        String checksum= MD5.GetMD5Code(reqJson);
        String requestData= AESOperator.getInstance().encrypt(reqJson);
        bondsafejson.setCheckSum(checksum);
        bondsafejson.setRequestData(requestData);

        String request=gson.toJson(bondsafejson);
        Log.i("再一次加密后的信息", AESOperator.getInstance().encrypt(request));
        return  AESOperator.getInstance().encrypt(request);
    }

    /**
     * 对服务器返回的数据解密
     */
    public  static String DecrypTransform(String responsestr){
        // Stays null when decryption throws, so callers receive null rather than an exception.
        String decrypInfo=null;
        try {
            decrypInfo=AESOperator.getInstance().decrypt(responsestr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (decrypInfo != null) {
            Log.i("解密后的信息",decrypInfo);
        }

        return decrypInfo;
    }

    /**将BaseRequest类转成MAP */
    public static Map<String, String> convertRequest(Context context,BaseRequest req) {
        // Unix time in seconds, e.g. 5000123 ms gives "5000"; the same text is sent as time and,
        // with a fixed suffix appended, hashed into the token.
        StringBuffer time  = new StringBuffer(System.currentTimeMillis() / 1000 + "");
        req.setTime(time.toString()); 
        req.setAuthToken(GlobalUtil.getToken(context));
        req.setToken(MD5.GetMD5Code(time.append("YOUR_TOKEN_SALT").toString())); 
        req.setDevice_no(GlobalUtil.getDevice(context));
        req.setApp_version(context.getResources().getString(R.string.app_version));
        String requestInfo=gson.toJson(req);
        Map<String,String> reqMap=parseJSON2Map(requestInfo);
        return reqMap;
    }

    /**
     * json转换为map结构
     * @param jsonStr
     * @return
     */
    public static Map<String,String> parseJSON2Map(String jsonStr){
        Map<String,String> map = new HashMap<String,String>();
        //最外层解析
        com.alibaba.fastjson.JSONObject json = JSONObject.parseObject(jsonStr);
        for(Object k : json.keySet()){
            // Only the top level is flattened: nested objects and arrays become their JSON text
            // through String.valueOf, and a null value becomes "null".
            String v = String.valueOf(json.get(k));
            map.put(k.toString(), v);
        }
        return map;
    }

    /** 
     * 将json格式的字符串解析成指定类型的对象，解析失败返回null
     */
    public static <T> T getJson(String jsonString, Class<T> cls) { 
        // Any parse error is swallowed and null returned; a null input also yields null from Gson.
        T t = null; 
        try { 
            t = gson.fromJson(jsonString, cls); 
        } catch (Exception e) { 
        } 
        return t; 
     } 

}
