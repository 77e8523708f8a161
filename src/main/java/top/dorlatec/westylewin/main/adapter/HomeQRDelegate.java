/*
 * Binds the invitation card: user name, upgrade tip, avatar, grade icon and grade name, plus an
 * invitation QR image set on binding.iv from the avatar and share URL. Tapping binding.iv opens
 * QRActivity with the same URL and avatar, and tvOtherInvite opens ExtendActivity. Only rows
 * tagged QR_CODE use this delegate.
 */
package top.dorlatec.westylewin.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import top.dorlatec.common.model.home.PartnerIndexBean;
import top.dorlatec.common.recyclerviewbinding.base.BaseItemViewDelegate;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.common.utils.glide.GlideUtils;
import top.dorlatec.common.utils.qrcode.QRCodeUtil;
import top.dorlatec.westylewin.R;
import top.dorlatec.westylewin.databinding.ItemHomeQrBinding;
import top.dorlatec.westylewin.user.activity.ExtendActivity;
import top.dorlatec.westylewin.user.activity.QRActivity;
import top.dorlatec.westylewin.util.LevelUtil;

public class HomeQRDelegate extends BaseItemViewDelegate<PartnerIndexBean, ItemHomeQrBinding> {
    public HomeQRDelegate(Context mContext) {
        super(mContext);
    }


    @Override
    protected void converts(ViewHolder holder, PartnerIndexBean item, ItemHomeQrBinding binding, int position) {

        binding.tvName.setText(item.getUserName());
        binding.tvContent.setText(item.getPartnerGradeUpgradeTip());
        if (!TextUtils.isEmpty(item.getHeadPic())){
            // The last loaded avatar URL is kept as a tag under R.id.iv_head. Rebinding a row with
            // an unchanged URL therefore skips a new GlideUtils.loadHeader call, while a recycled
            // view with a different URL reloads.
            if (!item.getHeadPic().equals(binding.ivHead.getTag(R.id.iv_head))) {
                binding.ivHead.setTag(R.id.iv_head, item.getHeadPic());
                GlideUtils.loadHeader(mContext, item.getHeadPic(), binding.ivHead);
            }
        }
        binding.ivLevel.setImageDrawable(mContext.getResources().getDrawable(LevelUtil.getLevelUI(item.getParterGradeLevel())));
        binding.tvType.setText(item.getPartnerGradeName());
        QRCodeUtil.setActionQR(mContext,binding.iv,item.getHeadPic(),item.getInvitationShareUrl());
        // Listeners are set on every bind so they capture the current item. The cast requires
        // mContext to be an Activity, otherwise the tap throws a ClassCastException.
        binding.iv.setOnClickListener(v->QRActivity.start( (Activity) mContext, binding.iv,item.getInvitationShareUrl(), item.getHeadPic()));
        binding.tvOtherInvite.setOnClickListener(v->ExtendActivity.start(mContext));

    }



    @Override
    protected ItemHomeQrBinding getViewBinding(ViewGroup viewGroup) {
        return ItemHomeQrBinding.inflate(LayoutInflater.from(mContext),viewGroup,false);
    }

    @Override
    public boolean isForViewType(PartnerIndexBean item, int position) {
        return HomeAdapter.QR_CODE.equals(item.getLayoutType());
    }
}
