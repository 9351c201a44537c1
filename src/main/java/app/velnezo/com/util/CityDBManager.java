/*
 * Copies a city SQLite database bundled as a raw resource into the app's data folder on first use,
 * opens it, and runs lookups against its serviceTab table. These lookups map a province or city
 * name to an id, map an id back to a name, and list a city's child area ids. Callers get a
 * database from getDb or openDatabase and pass it to each query method. The queries never read the
 * stored db field. Child rows point at their parent through upid, and the province query filters
 * on level=1.
 */
package app.velnezo.com.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import app.velnezo.com.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityDBManager {
    public static final String PACKAGE_NAME = "app.velnezo.com";
    /**
     * Built as "/data" plus the data directory plus the package. With a data directory of "/data",
     * this gives "/data/data/app.velnezo.com".
     */
    private final static String DATABASE_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;
    private static String DATABASE_FILENAME = "cacheshr.db";
    /**
     * Last database opened. Every openDatabase call reassigns it, and it is returned as it stands
     * (possibly null) when opening fails.
     */
    private SQLiteDatabase db;

    public SQLiteDatabase getDb(Context context) {
        db = openDatabase(context);
        return db;
    }

    //将raw资源中的城市数据库复制到app安装目录下
    public SQLiteDatabase openDatabase(Context context) {
        try {
            String databaseFilename = DATABASE_PATH + "/"
                    + DATABASE_FILENAME;
            File dir = new File(DATABASE_PATH);
            if (!dir.exists())
                dir.mkdir();
            // The copy runs only when the file is absent, so an existing copy is kept even if the
            // bundled resource differs. Each pass writes exactly the bytes read into the 8 KB
            // buffer.
            if (!(new File(databaseFilename)).exists()) {
                InputStream is = context.getResources().openRawResource(R.raw.cacheshr);
                FileOutputStream fos = new FileOutputStream(databaseFilename);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
            }
            db = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
            return db;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return db;
    }

    //通过省份的名字查询省份ID
    public long SelectProvinceId(String city_name, SQLiteDatabase db_city) {
        Cursor cursor = null;
        // Stays 0 when no row matches. When several rows match, only the first row's id is used.
        long addressId = 0;
        try {
            String sql = "select id from serviceTab where level=1 and name=?";
            cursor = db_city.rawQuery(sql, new String[]{String.valueOf(city_name)});
        } catch (Exception e) {
        }

        if (cursor.moveToNext()) {
            addressId = cursor.getLong(0);
        }
        cursor.close();
        Log.e("addressId", "" + addressId);
        return addressId;
    }

    //通过市级城市的名字查询(特殊：北京、上海、重庆、天津为市级城市)
    public long SelectCityId(String city_name, SQLiteDatabase db_city) {
        Cursor cursor = null;
        // As with the province lookup, 0 means no match and the first matching row wins.
        long addressId = 0;
        try {
            String sql;
            // For these four names the query is narrowed to level=1 rows. Any other name matches
            // at any level.
            if (city_name.equals("北京") || city_name.equals("上海") || city_name.equals("重庆") || city_name.equals("天津")) {
                sql = "select id from serviceTab where level=1 and name=?";
            } else {
                sql = "select id from serviceTab where name=?";
            }
            cursor = db_city.rawQuery(sql, new String[]{city_name});
        } catch (Exception e) {
        }
        if (cursor.moveToNext()) {
            addressId = cursor.getLong(0);
        }
        cursor.close();
        Log.e("addressId", "" + addressId);
        return addressId;
    }

    //通过市级城市(upid等于被点击城市的id)查询该市下的区域的ID
    public long[] getAreaIds(String name, long city_id, SQLiteDatabase db_city) {
        Cursor cursor = null;
        List<Long> tempList = new ArrayList<>();
        try {
            // city_id is a long, so only its decimal form is spliced into the SQL. The bound name
            // drops a child row that shares it. For example, name "X" with city_id 12 returns ids
            // of rows whose upid is '12', except any row named "X".
            String sql = "select id from serviceTab where upid = '" + city_id + "'AND name != ?";
            cursor = db_city.rawQuery(sql, new String[]{String.valueOf(name)});
        } catch (Exception e) {
        }
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            tempList.add(id);
        }
        cursor.close();
        // Copied into a primitive array sized to the row count, so no matches gives an empty array
        // rather than null.
        long[] areaList = new long[tempList.size()];
        for (int i = 0; i < tempList.size(); i++)
            areaList[i] = tempList.get(i);
        return areaList;
    }

    //通过id查询城市名字
    public String SelectCityName(long city_ID, SQLiteDatabase db_city) {
        Cursor cursor = null;
        // Stays null when no row has the given id, and only the first row's name is returned.
        String city_name = null;
        try {
            String sql = "select name from serviceTab where id='" + city_ID + "'";
            cursor = db_city.rawQuery(sql, new String[]{});
        } catch (Exception e) {
        }
        assert cursor != null;
        if (cursor.moveToNext()) {
            city_name = cursor.getString(0);
        }
        cursor.close();
        Log.e("city", "" + city_name);
        return city_name;
    }
}
