/*
 * Screen that shows five fixed remote images as one vertical scrolling column, each stretched to
 * the screen width with its height scaled to keep the image's proportions. The image addresses are
 * put into the list in initWidget, and a CommonAdapter binds each one to a row's image view
 * through Glide. The title bar's left button goes back, and the right button does nothing.
 */
package top.dorlatec.westylewin.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import top.dorlatec.common.base.BaseActivity;
import top.dorlatec.common.recyclerviewbinding.CommonAdapter;
import top.dorlatec.common.recyclerviewbinding.base.ViewHolder;
import top.dorlatec.common.utils.ScreenUtils;
import top.dorlatec.common.widget.titleview.TitleBarView;
import top.dorlatec.westylewin.databinding.ActivityCompanyProfileBinding;
import top.dorlatec.westylewin.databinding.ItemImageVerticalBinding;

public class CompanyProfileActivity extends BaseActivity<ActivityCompanyProfileBinding> {
    /**
     * Row order on screen follows the order these five addresses are added to the list in
     * initWidget.
     */
    private final String IMAGE_URL1 = "https://cdn.example/58D8D388BEE29A10E11397FE583C6A1F.png";
    private final String IMAGE_URL2 = "https://cdn.example/F96BD6870717442F70BD3E7396158A03.png";
    private final String IMAGE_URL3 = "https://cdn.example/4CCF7C3E984D8FCC99D5D780F7B46AE3.png";
    private final String IMAGE_URL4 = "https://cdn.example/6EDAAE479F0788E13455E472CC42FAAE.png";
    private final String IMAGE_URL5 = "https://cdn.example/4ECC03A45228CC3A22F64BB81963058A.png";
    /**
     * The list is the adapter's data. initWidget appends to it once per call, so each call adds
     * another five rows.
     */
    private CommonAdapter adapter;
    private List<String> list = new ArrayList<>();

    /**
     * Plain launch with no extras and no intent flags, so this screen goes on top of the caller's
     * task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompanyProfileActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }

    @Override
    public void initWidget() {
        list.add(IMAGE_URL1);
        list.add(IMAGE_URL2);
        list.add(IMAGE_URL3);
        list.add(IMAGE_URL4);
        list.add(IMAGE_URL5);
        // The layout manager is set before the adapter so the RecyclerView can lay out rows as
        // soon as it has data.
        mViewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CommonAdapter<String, ItemImageVerticalBinding>(mContext,list){
            @Override
            protected void convert(ViewHolder holder, String url, ItemImageVerticalBinding itemImageVerticalBinding, int position) {
                // Each row loads its URL as a Bitmap first, so the image's natural size is known
                // before the view is sized. The target is the row's image view, so a reused row's
                // earlier load is cancelled.
                Glide.with(mContext).asBitmap().load(url).into(new BitmapImageViewTarget(itemImageVerticalBinding.iv) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        //获取图片宽高
                        int w = resource.getWidth();
                        int h = resource.getHeight();
                        //设置宽等于屏幕宽，高等比率缩放
                        itemImageVerticalBinding.iv.getLayoutParams().width = ScreenUtils.getScreenWidth(mContext);
                        // The width is multiplied before dividing so integer math keeps precision.
                        // For a 1000×500 bitmap on a 1080-wide screen, 1080*500/1000 gives 540.
                        // Dividing first, 500/1000 would give 0 and the row would collapse.
                        itemImageVerticalBinding.iv.getLayoutParams().height = (itemImageVerticalBinding.iv.getLayoutParams().width * h) / w;
                        //刷新
                        itemImageVerticalBinding.iv.requestLayout();
                        // Overriding onResourceReady without calling super skips the target's own
                        // bitmap assignment, so the bitmap has to be set here or the row stays
                        // blank.
                        itemImageVerticalBinding.iv.setImageBitmap(resource);
                    }
                });
            }

            @Override
            protected ItemImageVerticalBinding getViewBinding(ViewGroup parent) {
                // attachToRoot must be false: the RecyclerView attaches the row itself, and
                // attaching it here as well would fail.
                return ItemImageVerticalBinding.inflate(LayoutInflater.from(mContext),parent,false);
            }
        };
        mViewBinding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initRequest() {

    }

    @Override
    protected ActivityCompanyProfileBinding getViewBinding() {
        return ActivityCompanyProfileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initClick() {
        mViewBinding.title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // The left title button does the same as the system back key, closing this screen.
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
    }
}
