/*
 * Lets the user pick local photos and upload them into one of their albums. onCreate binds the
 * views, then initView reads a preselected album id from the intent and sets up the header,
 * keyboard patch and photo grid, then initAlbumList fetches the albums and fills the album label,
 * then initListner empties the file list and ties the upload button's state to the grid. Tapping
 * upload strips placeholder entries, compresses the images and registers mHandler, whose message 2
 * posts every file in getFileList with albumId in one multipart request. On success it sets result
 * 200 and opens the album's photo flow screen. albumId is shared state: the intent, the album-list
 * response and the selector dialog write it, and the upload reads it.
 */
package app.velnezo.com.person.ui.album;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.PhotoLocalAdapter;
import app.velnezo.com.definedview.wraprecycleview.FullyGridLayoutManager;
import app.velnezo.com.newentity.AlbumListEntity;
import app.velnezo.com.newentity.NewDataBean;
import app.velnezo.com.newui.PhotoAlbumFlowActivity;
import app.velnezo.com.person.personapiservice.ApiName;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.HeadView2;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.KeyboardPatch;
import app.velnezo.com.util.newnet.BaseOkHttpClient;
import app.velnezo.com.util.newnet.NewCallNetUtil;
import app.velnezo.com.util.newnet.RequestParameter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RepeatUploadPhotosActivity extends UploadImageBaseActivity2 {

    @Bind(R.id.rl_select_album)
    RelativeLayout rlSelectAlbum;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.text_edit)
    EditText mTextEdit;
    @Bind(R.id.tv_album)
    TextView tvAlbum;
    @Bind(R.id.head_view)
    HeadView2 mHeadView;
    /**
     * -1 means no album chosen; initView may replace it with the intent extra, and the album-list
     * response keeps a matching id or, if still -1, takes the first album.
     */
    private long albumId = -1;
    /**
     * Rebuilt from each album-list response; the selector dialog's callback indexes into it, and
     * the label for albumId is looked up here.
     */
    private List<NewDataBean> albumList = new ArrayList<NewDataBean>();
    private KeyboardPatch mKeyboardPatch;
    @Bind(R.id.add_recycle)
    RecyclerView addRecycle;
    public PhotoLocalAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photos);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this);
        // initView runs first so that albumId from the intent is in place when the album-list
        // response compares against it.
        initView();
        initAlbumList();
        initListner();
    }

    private void initAlbumList() {
        // The background step does no work and returns true; the request is built in onPostExecute
        // on the main thread, and its callback writes to the label directly.
        new AsyncTask<String, Integer, Boolean>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                List<RequestParameter> req = new ArrayList<>();
                RequestParameter p = new RequestParameter("pageSize", 0);
                req.add(p);
                BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
                builder.addAllParam(req)
                        .get()
                        .url(ApiName.getAlbumList);
                // Request code 2 is passed in and checked in the callback, so only a string body
                // from this call is parsed.
                NewCallNetUtil.apiResponse(activity, builder, 2, (Object data, int requestCode) -> {
                    if (requestCode == 2 && data instanceof String) {
                        AlbumListEntity albumListEntity = mGson.fromJson(data.toString(), AlbumListEntity.class);
                        if (albumListEntity != null) {
                            if (albumListEntity.getCode() == 0) {
                                int count = albumListEntity.getData().getList().size();
                                // Cleared first so a repeated response replaces the list rather
                                // than appending to it.
                                albumList.clear();
                                for (int i = 0; i < count; i++) {
                                    NewDataBean albumBean = new NewDataBean();
                                    albumBean.setId(albumListEntity.getData().getList().get(i).getId());
                                    albumBean.setValue(albumListEntity.getData().getList().get(i).getTitle());
                                    albumList.add(albumBean);
                                }
                                //默认设置相册名称
                                if (albumList.size() > 0) {
                                    // Example: albumId 7 from the intent and albums with ids 3 and
                                    // 7 shows album 7's title; if no album has id 7 the loop finds
                                    // nothing, the label stays as it was and albumId keeps 7.
                                    if (albumId != -1) {
                                        for (NewDataBean dataBean : albumList) {
                                            if (dataBean.getId() == albumId) {
                                                tvAlbum.setText(dataBean.getValue());
                                                albumId = dataBean.getId();
                                                break;
                                            }
                                        }
                                    } else {
                                        // With no preselection the first album becomes the
                                        // default, e.g. ids 3 and 7 give albumId 3.
                                        tvAlbum.setText(albumList.get(0).getValue());
                                        albumId = albumList.get(0).getId();
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message; a null parse result
                                // or a non-string body is ignored silently.
                                activity.showToast(albumListEntity.getMsg());
                            }
                        }
                    }
                });
            }
        }.execute();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mKeyboardPatch is created in initView during onCreate, so it exists by the time the
        // activity is destroyed.
        mKeyboardPatch.disable();
    }

    private void initListner() {
        // Empties the inherited file list up front, since the upload request posts every file it
        // holds.
        getFileList.clear();
        addRecycle.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Upload is greyed out and disabled only when the trimmed album label is empty and
                // the adapter holds exactly one item; otherwise it is white and enabled. This
                // check runs only when a grid item view is recycled.
                if (GlobalUtil.lastTrim(tvAlbum.getText().toString()).length() == 0 && addRecycle.getAdapter().getItemCount() == 1) {
                    mHeadView.setTxvColor(activity.getResources().getColor(R.color.color_72c4ff));
                    mHeadView.getTxvExt().setEnabled(false);
                } else {
                    mHeadView.setTxvColor(activity.getResources().getColor(R.color.white));
                    mHeadView.getTxvExt().setEnabled(true);
                }
            }
        });
    }

    private void initView() {
        // Defaults to -1 when the caller passes no album.
        albumId = getIntent().getLongExtra("albumId",-1);
        mHeadView.setTxvTitle("上传照片");
        mHeadView.getTvCancel().setText("取消");
        mHeadView.getTvCancel().setVisibility(View.VISIBLE);
        mHeadView.getIbtReturn().setVisibility(View.GONE);
        mHeadView.getTvCancel().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mHeadView.getTvCancel().setOnClickListener(v -> {
            // Cancel also reports result 200 before closing.
            setResult(200);
            finish();
        });
        mHeadView.setTxvExt("上传");
        // Starts disabled and pale; only the recycler listener in initListner turns it back on.
        mHeadView.getTxvExt().setEnabled(false);
        mHeadView.getTxvExt().setTextColor(getResources().getColor(R.color.color_72c4ff));
        mHeadView.getTxvExt().setOnClickListener(v -> {
            // isFastClick1 returning true marks a rapid repeat tap, which is ignored.
            if (!Utils.isFastClick1()) {
                addToAlbum();
            }
        });
        mTextEdit.addTextChangedListener(textWatcher);
        GlobalUtil.showSoftKeyboard(activity, mTextEdit);
        mKeyboardPatch = new KeyboardPatch(this, mScrollView);
        mKeyboardPatch.enable();
        // Three-column vertical grid for the chosen photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3);
        manager.setOrientation(OrientationHelper.VERTICAL);
        addRecycle.setLayoutManager(manager);
        photoAdapter = new PhotoLocalAdapter(this);
        addRecycle.setAdapter(photoAdapter);
    }

    private void addToAlbum() {
        ArrayList<String> newImageUrl = new ArrayList<>();
        // "-1" marks the adapter's add-photo placeholder entry
        for (int i = 0, count = getImageUrlList.size(); i < count; i++) {
            if (getImageUrlList.get(i).equals("-1")) {
                getImageUrlList.remove(i);
            }
        }
        newImageUrl.addAll(getImageUrlList);
        // With no real images left, the user is prompted and the method returns before mHandler is
        // registered.
        if (newImageUrl.size() == 0) {
            showToast("请上传照片");
            return;
        } else if (newImageUrl.size() != 0) {
            String[] newImages = new String[newImageUrl.size()];
            newImageUrl.toArray(newImages);
            // The inherited compression flag is set before compression of the image paths begins.
            isCompress=true;
            newCompressPhoto2File(newImages);
        }
        // Registers this screen's handler with the base class, which is where the upload in
        // message 2 is handled.
        setMHandler(mHandler);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only message 2 is handled; any other what value falls through and does nothing.
                case 2://上传到相册
                    RequestParams params = new RequestParams(ApiName.postImageSave);
                    params.setMultipart(true);//使用multipart表单上传文件
                    // Each compressed file is added under the same "file" key, so a single request
                    // carries all of them along with the album id.
                    for (File file : getFileList) {
                        params.addParameter("file", file);
                    }
                    params.addParameter("id", albumId);
                    NewCallNetUtil.xutilApiResponse(activity, params, 2, (Object data, int requestCode) -> {
                        if (requestCode == 2 && data instanceof String) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.toString());
                                if (jsonObject.getInt("code") == 0) {
                                    setResult(200);
                                    // Clears the files after success so a later upload does not
                                    // post them again.
                                    getFileList.clear();
                                    Intent intent = new Intent(activity, PhotoAlbumFlowActivity.class);
                                    // The flow screen gets friend id 0, the target album id and
                                    // the trimmed album label as its title.
                                    intent.putExtra("friendId", 0);
                                    intent.putExtra("albumId", albumId);
                                    intent.putExtra("title", tvAlbum.getText().toString().trim());
                                    activity.startActivityForResult(intent, 200);
                                    // This screen closes right after starting the flow screen;
                                    // result 200 was already set above.
                                    finish();
                                } else {
                                    activity.showToast(jsonObject.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged, with no message
                                // shown to the user.
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }
        }
    };

    @OnClick(R.id.rl_select_album)
    public void onClick() {
        GlobalUtil.hideSoftKeyboard(activity);
        // The callback's dataId is used as an index into albumList to pick the new albumId.
        showNewDataSelectDialog("上传到", tvAlbum, albumList, dataId -> {
            albumId = albumList.get(dataId).getId();
        });
    }
}
