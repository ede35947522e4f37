/*
 * Shows the order items of an after-sales application as rows. Each row has a cover image, name,
 * price, the after-sales quantity limit, an editable count and up to six picture slots. Rows read
 * and write the item objects inside the ApplySalesBeans given to the constructor: the plus and
 * minus buttons change an item's num and quantity, and the delete buttons blank entries of its
 * picture URL list. Other code learns of changes through EventBus: OrderInfo code 42 after each
 * count change, and code 40 with the row position when the add-picture slot is tapped. Picture
 * slots are rebuilt from the URL list on every bind, so a newly added picture appears only after
 * the row is rebound.
 */
package com.zenmeren.retailers.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.ApplySalesBeans;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后申请适配器
 */
public class AddPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to load images.
     */
    public Context context;

    /**
     * Stored as given, and every row edit is written into its items. If it is null, no rows are
     * shown.
     */
    public ApplySalesBeans applySalesBeans;

    public AddPhotoAdapter(Context context, ApplySalesBeans scars) {
        this.context = context;
        this.applySalesBeans = scars;
    }

    @Override
    public int getItemCount() {
        // Falls back to 0 when the bean or its item list is null. An empty list also gives 0.
        return applySalesBeans != null && applySalesBeans.getLogisticsOrderItemDTOList() != null && applySalesBeans.getLogisticsOrderItemDTOList().size() > 0 ? applySalesBeans.getLogisticsOrderItemDTOList().size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates LineHolder, so this check passes for every holder
        // of this adapter.
        if (holder instanceof LineHolder) {
            final LineHolder lineHolder = (LineHolder) holder;

            // The click listeners below capture this item, so each click edits the object held in
            // the shared bean at this position.
            ApplySalesBeans.LogisticsOrderItemDTOListBean item = applySalesBeans.getLogisticsOrderItemDTOList().get(position);
            //图片
            ImageLoader.loadImage(context, "" + item.getCoverImgUrl(), 0, 0,
                    lineHolder.car_goods_iv);
            //标题
            lineHolder.car_goods_name.setText("" + item.getItemName());

            lineHolder.price_tv.setText("" + item.getPrice());

            // This is the upper limit that add_view enforces below.
            lineHolder.quantity_tv.setText("可售后数量：x" + item.getCanAfterSaleQuantity());
            // The buttons read the current count from count_et, not from item. Text typed into the
            // field is what the next click adjusts.
            lineHolder.count_et.setText("" + item.getNum());

             // The current count is read from count_et on each click, not from item. At 1 or below only the
             // toast appears, so this button never takes the count below 1.
             lineHolder.delete_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   int num=StringUtils.parseInt(lineHolder.count_et.getText().toString());
                    if (num<=1){
                        AppUtils.showToast("商品数量不能再减少了");
                        return;
                    }
                     num=num-1;
                    lineHolder.count_et.setText(""+num);
                    // num and the string quantity are kept equal. OrderInfo(42) is posted only
                    // after the item is updated, so a listener that reads the bean sees the new
                    // count.
                    item.setNum(num);
                    item.setQuantity(""+num);
                    EventBus.getDefault().post(new OrderInfo(42));
                }
            });
            // setOnClickListener replaces the listener left from the holder's previous bind, so a
            // recycled holder acts only on its current item.
            lineHolder.add_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num=StringUtils.parseInt(lineHolder.count_et.getText().toString());
                    num=num+1;
                    // The incremented value is checked, so the count can reach the limit but not
                    // pass it. With a limit of 3 and 3 shown, num becomes 4 and only the toast
                    // appears.
                    if (num>item.getCanAfterSaleQuantity()){
                        AppUtils.showToast("数量不能超过可售后数量");
                        return;
                    }
                    lineHolder.count_et.setText(""+num);
                    item.setNum(num);
                    item.setQuantity(""+num);
                    EventBus.getDefault().post(new OrderInfo(42));
                }
            });

            lineHolder.jyb_add_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the row position is posted, with code 40. This adapter does not add the
                    // picture itself: the new URL has to be put into this item's list and the row
                    // rebound before it shows.
                    EventBus.getDefault().post(new OrderInfo(40, "", position));
                }
            });


            // The separator is hidden under the last row only. It is set both ways because a
            // recycled holder keeps the visibility of its previous row.
            if (position == applySalesBeans.getLogisticsOrderItemDTOList().size() - 1) {
                lineHolder.line.setVisibility(View.GONE);
            } else {
                lineHolder.line.setVisibility(View.VISIBLE);
            }

            // All six slots start hidden on each bind, so a recycled holder keeps no pictures from
            // another row. The loop then reveals only the slots whose entry is non-empty.
            lineHolder.jyb_img_layout1.setVisibility(View.GONE);
            lineHolder.jyb_img_layout2.setVisibility(View.GONE);
            lineHolder.jyb_img_layout3.setVisibility(View.GONE);
            lineHolder.jyb_img_layout4.setVisibility(View.GONE);
            lineHolder.jyb_img_layout5.setVisibility(View.GONE);
            lineHolder.jyb_img_layout6.setVisibility(View.GONE);
            // total decides whether the add slot shows. Each non-empty entry among the first six
            // adds one, each empty one subtracts one, and entries past index 5 are ignored. total
            // therefore reaches 6 only when entries 0 to 5 are all non-empty. For example, entries
            // a, "", b give 1 - 1 + 1 = 1, so the add slot stays visible.
            int total = 0;
            // Slot n on screen always shows entry n-1 of the list, even when earlier entries are
            // empty, so list positions and slots stay aligned.
            for (int i = 0; i < item.getItemUrlList().size(); i++) {
                if (i == 0) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout1.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img1, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img1, R.drawable.ic_placeholder);
                        }

                    } else {
                        total--;
                    }
                }
                if (i == 1) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout2.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img2, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img2, R.drawable.ic_placeholder);
                        }
                    } else {
                        total--;
                    }
                }
                if (i == 2) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout3.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img3, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img3, R.drawable.ic_placeholder);
                        }
                    } else {
                        total--;
                    }
                }

                if (i == 3) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout4.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img4, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img4, R.drawable.ic_placeholder);
                        }
                    } else {
                        total--;
                    }
                }

                if (i == 4) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout5.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img5, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img5, R.drawable.ic_placeholder);
                        }
                    } else {
                        total--;
                    }
                }

                if (i == 5) {
                    if (item.getItemUrlList().get(i).length() > 0) {
                        total++;
                        lineHolder.jyb_img_layout6.setVisibility(View.VISIBLE);
                        if (item.getItemUrlList().get(i).contains("http")) {
                            ImageLoader.loadImageWithPlaceholder(context, item.getItemUrlList().get(i), lineHolder.jyb_img6, R.drawable.ic_placeholder);
                        } else {
                            ImageLoader.loadImageWithPlaceholder(context, "file://" + item.getItemUrlList().get(i), lineHolder.jyb_img6, R.drawable.ic_placeholder);
                        }
                    } else {
                        total--;
                    }
                }

            }

            // The add slot is hidden only when all six slots hold a picture. Any gap keeps it
            // visible.
            if (total >= 6) {
                lineHolder.jyb_add_photo.setVisibility(View.GONE);
            } else {
                lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
            }

            lineHolder.dele_img1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.getItemUrlList().size() > 0) {
                        // The entry is blanked instead of removed, so later entries keep their
                        // index and still map to their own slots; the next bind skips the blank.
                        // The size check avoids an IndexOutOfBoundsException when the list is
                        // shorter than this slot.
                        item.getItemUrlList().set(0, "");
                    }
                    lineHolder.jyb_img_layout1.setVisibility(View.GONE);
                    // The add slot is shown at once because a slot has just been freed.
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });

            // Works like the first delete button, for index 1. The six delete listeners differ
            // only in the list index and slot they touch.
            lineHolder.dele_img2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getItemUrlList().size() > 1) {
                        item.getItemUrlList().set(1, "");
                    }

                    lineHolder.jyb_img_layout2.setVisibility(View.GONE);
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });
            lineHolder.dele_img3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getItemUrlList().size() > 2) {
                        item.getItemUrlList().set(2, "");
                    }

                    lineHolder.jyb_img_layout3.setVisibility(View.GONE);
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });

            lineHolder.dele_img4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getItemUrlList().size() > 3) {
                        item.getItemUrlList().set(3, "");
                    }

                    lineHolder.jyb_img_layout4.setVisibility(View.GONE);
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });

            lineHolder.dele_img5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getItemUrlList().size() > 4) {
                        item.getItemUrlList().set(4, "");
                    }

                    lineHolder.jyb_img_layout5.setVisibility(View.GONE);
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });


            lineHolder.dele_img6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (item.getItemUrlList().size() > 5) {
                        item.getItemUrlList().set(5, "");
                    }

                    lineHolder.jyb_img_layout6.setVisibility(View.GONE);
                    lineHolder.jyb_add_photo.setVisibility(View.VISIBLE);
                }
            });

        }
    }

    /**
     * Holds the views of one item_editapplypro row. Its fields are filled by ButterKnife.bind in
     * the constructor and are read by onBindViewHolder.
     */
    public class LineHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_goods_iv)
        public ImageView car_goods_iv;
        @BindView(R.id.car_goods_name)
        public TextView car_goods_name;

        @BindView(R.id.price_tv)
        public TextView price_tv;

        @BindView(R.id.quantity_tv)
        public TextView quantity_tv;

        @BindView(R.id.delete_view)
        public View delete_view;

        @BindView(R.id.add_view)
        public View add_view;

        @BindView(R.id.line)
        public View line;

        /**
         * Holds the count that the plus and minus buttons read and rewrite.
         */
        @BindView(R.id.count_et)
        public EditText count_et;


        /**
         * Tap target for adding a picture. It is hidden when all six slots are filled.
         */
        @BindView(R.id.jyb_add_photo)
        public RelativeLayout jyb_add_photo;

        /**
         * Layout N, image N and delete button N together serve index N-1 of the item's picture URL
         * list.
         */
        @BindView(R.id.jyb_img_layout1)
        public RelativeLayout jyb_img_layout1;

        @BindView(R.id.jyb_img_layout2)
        public RelativeLayout jyb_img_layout2;

        @BindView(R.id.jyb_img_layout3)
        public RelativeLayout jyb_img_layout3;

        @BindView(R.id.jyb_img_layout4)
        public RelativeLayout jyb_img_layout4;

        @BindView(R.id.jyb_img_layout5)
        public RelativeLayout jyb_img_layout5;

        @BindView(R.id.jyb_img_layout6)
        public RelativeLayout jyb_img_layout6;

        @BindView(R.id.jyb_img1)
        public ImageView jyb_img1;

        @BindView(R.id.jyb_img2)
        public ImageView jyb_img2;

        @BindView(R.id.jyb_img3)
        public ImageView jyb_img3;

        @BindView(R.id.jyb_img4)
        public ImageView jyb_img4;

        @BindView(R.id.jyb_img5)
        public ImageView jyb_img5;

        @BindView(R.id.jyb_img6)
        public ImageView jyb_img6;

        @BindView(R.id.dele_img1)
        public ImageView dele_img1;
        @BindView(R.id.dele_img2)
        public ImageView dele_img2;
        @BindView(R.id.dele_img3)
        public ImageView dele_img3;
        @BindView(R.id.dele_img4)
        public ImageView dele_img4;
        @BindView(R.id.dele_img5)
        public ImageView dele_img5;
        @BindView(R.id.dele_img6)
        public ImageView dele_img6;






        /**
         * Binding here runs once per holder, so the fields are ready before the first
         * onBindViewHolder.
         */
        public LineHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView attaches the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_editapplypro, parent, false);
        return new LineHolder(view);
    }
}
