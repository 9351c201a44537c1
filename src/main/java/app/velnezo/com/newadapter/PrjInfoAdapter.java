/*
 * Binds project-information rows showing title, creation time and thumbnail through the
 * MyRecycleAdapter convert hook. Tapping a row opens CommonAgentActivity on a web page built from
 * Constant.API_WALLET_URL, the item id and the user's session token.
 */
package app.velnezo.com.newadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.velnezo.com.R;
import app.velnezo.com.adapter.MyRecycleAdapter;
import app.velnezo.com.adapter.MyRecycleViewHolder;
import app.velnezo.com.newentity.PrjInfoEntity;
import app.velnezo.com.newui.CommonAgentActivity;
import app.velnezo.com.newui.PrjInfoListActivity;
import app.velnezo.com.person.ui.message.phonebook.common.Utils;
import app.velnezo.com.share.Constant;
import app.velnezo.com.util.GlobalUtil;
import app.velnezo.com.util.ImageUtils;

import java.util.List;

/**
 * 项目信息
 *
 */
public class PrjInfoAdapter extends MyRecycleAdapter {
	private PrjInfoListActivity activity;

	public PrjInfoAdapter(Context context, List mDatas,int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		// The context must be a PrjInfoListActivity; any other context makes this cast throw
		// ClassCastException.
		activity = (PrjInfoListActivity) context;
	}

	@Override
	public void convert(MyRecycleViewHolder holder, Object o,int pos) {
		PrjInfoEntity.DataBeanX.DataBean listEntity = (PrjInfoEntity.DataBeanX.DataBean) o;
		holder.setText(R.id.tv_title, listEntity.getTitle());
		holder.setText(R.id.tv_date, listEntity.getCreateTime());
		ImageView ivImage = (ImageView) holder.findViewById(R.id.image_iv);
		ImageUtils.LoadNetAlbumImage(activity,listEntity.getThumbnail(),ivImage);
		int nId = listEntity.getId();
		holder.itemView.setOnClickListener(v -> {
			// Taps that isFastClick1 reports as too quick are ignored.
			if (!Utils.isFastClick1()) {
				// The inner format puts the id into %d and the session token into %s; that path is
				// then placed into API_WALLET_URL's own format slot.
				CommonAgentActivity.getInstance(activity, String.format(Constant.API_WALLET_URL, String.format("credit/fundInfoDisc-h5.html?infoDisclosureId=%d&token=%s", nId, GlobalUtil.getSessionId(activity, GlobalUtil.getUserPhone(activity)))), true);
			}
		});

	}
}
