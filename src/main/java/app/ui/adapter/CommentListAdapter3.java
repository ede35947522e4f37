/*
 * Backs a two-level comment list: each group row is a top-level comment from data.getList(), and
 * each child row is one of that comment's getListCommentChildren() replies. Binding a row fills in
 * the avatar, nickname, like count and a styled content line. It also attaches listeners that post
 * OrderInfo events on the default EventBus, so a subscriber elsewhere can act on taps. Like taps
 * also update the bean's isLike and likeCount in place, so a later rebind of the same row shows
 * the toggled state. The listeners read mode, context and data at click time through the static
 * accessors.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.CommentListBean;
import com.zenmeren.retailers.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.util.SpUtils;

public class CommentListAdapter3 extends BaseExpandableListAdapter {

    /**
     * Source of every row. A null data or a null or empty list makes the adapter report no groups.
     * Both view methods index straight into it with the positions the list view passes.
     */
    public CommentListBean.DataBean data;
    public Context context;
    /**
     * Checked only in the look-more click listener, where the value 1 lets the event be posted.
     */
    public int mode;

    public CommentListAdapter3(int mode, Context context, CommentListBean.DataBean data) {
        this.data = data;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Static accessors used from the anonymous listeners below. They read the field when a click
     * happens, so a data or mode reassigned after binding is what the listener sees.
     */
    public static Context getContext(CommentListAdapter3 adapter) {
        return adapter.context;
    }

    public static int getMode(CommentListAdapter3 adapter) {
        return adapter.mode;
    }

    public static CommentListBean.DataBean getData(CommentListAdapter3 adapter) {
        return adapter.data;
    }

    @Override
    public int getGroupCount() {
        // Zero when data, its list or the list's contents are missing; otherwise one group per
        // top-level comment.
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 : data.getList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards both levels: no groups, or a null or empty reply list, yields 0. groupPosition is
        // not range-checked, so it must stay below getGroupCount().
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 :
                data.getList().get(groupPosition).getListCommentChildren() == null || data.getList().get(groupPosition).getListCommentChildren().size() <= 0 ? 0 : data.getList().get(groupPosition).getListCommentChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // When the list is missing or empty this returns the boxed Integer 0, not a bean, so a
        // caller must check the type before casting.
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 : data.getList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data == null || data.getList() == null || data.getList().size() <= 0 ? 0 :
                data.getList().get(groupPosition).getListCommentChildren() == null || data.getList().get(groupPosition).getListCommentChildren().size() <= 0 ? 0 : data.getList().get(groupPosition).getListCommentChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds() is false. The child id repeats across groups;
        // for example, the first reply of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row keeps its old state, so every visibility and icon below is set in both
        // branches on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentitem, parent, false);
        }
        // Position tags keyed by layout resource ids. A group row stores its groupPosition and -1
        // in the child slot. A child row stores its childPosition (0 or more) there instead, so -1
        // tells the two apart.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, -1);

        CircleImageView circle_image = (CircleImageView) convertView.findViewById(R.id.touxiang_iv);
        TextView nickName_tv = (TextView) convertView.findViewById(R.id.nickName_tv);
        TextView myself_tv = (TextView) convertView.findViewById(R.id.myself_tv);
        TextView zan_num_tv = (TextView) convertView.findViewById(R.id.zan_num_tv);
        TextView coment_tv = (TextView) convertView.findViewById(R.id.coment_tv);
        RelativeLayout zan_rl = (RelativeLayout) convertView.findViewById(R.id.zan_rl);
        ImageView zan_iv = (ImageView) convertView.findViewById(R.id.zan_iv);
        View lines = convertView.findViewById(R.id.lines);

        // The divider above the row is hidden only for the first comment.
        if(groupPosition==0){
            lines.setVisibility(View.GONE);
        }else{
            lines.setVisibility(View.VISIBLE);
        }

        final CommentListBean.DataBean.ListBean item = data.getList().get(groupPosition);
        ImageLoader.loadImage(context, item.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, circle_image);
        nickName_tv.setText(item.getNickName() + "");
        zan_num_tv.setText(item.getLikeCount() + "");

        // isLike 1 shows the liked icon; any other value shows the unliked one.
        if (item.getIsLike() == 1) {
            zan_iv.setImageResource(R.drawable.commentzan_icon);
        } else {
            zan_iv.setImageResource(R.drawable.commentnozan_icon);
        }
        // commentBy 1 shows myself_tv, and the same condition gates the long-press event below.
        if (item.getCommentBy() == 1) {
            myself_tv.setVisibility(View.VISIBLE);
        } else {
            myself_tv.setVisibility(View.GONE);
        }
        // The text is the content, a newline, then the status followed by the reply suffix. For
        // content "Nice" (4 chars) and status "2h", str is 10 chars long: style0 covers [0,4) and
        // style1 covers [4,10), including the newline and the suffix.
        String str = item.getContent() + "\n" + item.getStatus() + "·回复";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, item.getContent().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), item.getContent().length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        coment_tv.setText(spannableString, TextView.BufferType.SPANNABLE);

        // The like toggle acts only when AppUtils.checkLogin passes and a non-empty token is
        // stored. Here the event is posted before the local flip, and the bean is changed in place
        // so the row keeps its state when rebound.
        zan_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.checkLogin(getContext(CommentListAdapter3.this))) {
                    if (SpUtils.get("token").length() > 0) {
                        //点赞请求
                        EventBus.getDefault().post(new OrderInfo(24, item.getId() + "", 2, "par"));
                        if (item.getIsLike() == 1) {
                            zan_iv.setImageResource(R.drawable.commentnozan_icon);
                            item.setIsLike(0);
                            // Unliking clamps at zero: a liked row with count 0 would give -1, so
                            // it shows and stores 0 instead.
                            int likeCount = item.getLikeCount() - 1;
                            if (likeCount < 0) {
                                zan_num_tv.setText("0");
                                item.setLikeCount(0);
                            } else {
                                zan_num_tv.setText(likeCount + "");
                                item.setLikeCount(likeCount);
                            }
                        } else {
                            zan_iv.setImageResource(R.drawable.commentzan_icon);
                            item.setIsLike(1);
                            // Liking adds one (7 becomes 8), with no upper clamp.
                            int likeCount = item.getLikeCount() + 1;
                            zan_num_tv.setText(likeCount + "");
                            item.setLikeCount(likeCount);
                        }
                    }
                }
            }
        });
        coment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a top-level comment passes child position 0 and puts the comment's own
                // id in both id slots. Child rows pass their reply id and the parent id instead.
                EventBus.getDefault().post(new OrderInfo(25, groupPosition, 0, item.getId() + "", item.getId() + "", item.getNickName()));
            }
        });
        coment_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only rows with commentBy 1 post the event. Every long press still returns true,
                // which consumes it so the tap listener does not fire as well.
                if (item.getCommentBy() == 1) {
                    EventBus.getDefault().post(new OrderInfo(26, item.getId() + ""));
                }
                return true;
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_childitem, parent, false);
        }
        // Same tag scheme as group rows, with the real childPosition in the second slot.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, childPosition);

        CircleImageView circle_image = (CircleImageView) convertView.findViewById(R.id.touxiang_iv);
        TextView nickName_tv = (TextView) convertView.findViewById(R.id.nickName_tv);
        TextView zuozhe_tv = (TextView) convertView.findViewById(R.id.zuozhe_tv);
        TextView zan_num_tv = (TextView) convertView.findViewById(R.id.zan_num_tv);
        TextView coment_tv = (TextView) convertView.findViewById(R.id.coment_tv);
        TextView lookmore_tv = (TextView) convertView.findViewById(R.id.lookmore_tv);
        TextView myself_tv = (TextView) convertView.findViewById(R.id.myself_tv);
        RelativeLayout zan_rl = (RelativeLayout) convertView.findViewById(R.id.zan_rl);
        ImageView zan_iv = (ImageView) convertView.findViewById(R.id.zan_iv);

        // Assumes the group's reply list is non-null, which holds because getChildrenCount reports
        // 0 children otherwise.
        final CommentListBean.DataBean.ListBean.ListCommentChildrenBean bean = data.getList().get(groupPosition).getListCommentChildren().get(childPosition);

        String str;
        // Without a reply target the layout matches the group row: the content gets style0 and the
        // rest gets style1.
        if (bean.getResObjName() == null || bean.getResObjName().length() <= 0) {
            str = bean.getContent() + "\n" + bean.getStatus() + "·回复";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, (bean.getContent()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), (bean.getContent()).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coment_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        } else {
            // With a target the text is the reply prefix, the target name, the content, a newline
            // and the status. For name "Ann", content "Hi" and status "1d", the 13-char string
            // gets style2 on [2,5), style0 on [5,7) and style1 on [7,13); the two-char prefix gets
            // no span.
            str = "回复" + bean.getResObjName() + bean.getContent() + "\n" + bean.getStatus() + "·回复";
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style2), 2, ("回复" + bean.getResObjName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style0), ("回复" + bean.getResObjName()).length(), ("回复" + bean.getResObjName() + bean.getContent()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, R.style.style1), ("回复" + bean.getResObjName() + bean.getContent()).length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coment_tv.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
        // commentBy 1 shows myself_tv and value 2 shows zuozhe_tv below, so a reply shows at most
        // one of the two.
        if (bean.getCommentBy()==1) {
            myself_tv.setVisibility(View.VISIBLE);
        } else {
            myself_tv.setVisibility(View.GONE);
        }

        ImageLoader.loadImage(context, bean.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, circle_image);
        nickName_tv.setText(bean.getNickName() + "");
        zan_num_tv.setText(bean.getLikeCount() + "");
        if (bean.getIsLike() == 1) {
            zan_iv.setImageResource(R.drawable.commentzan_icon);
        } else {
            zan_iv.setImageResource(R.drawable.commentnozan_icon);
        }
        if (bean.getCommentBy()== 2) {
            zuozhe_tv.setVisibility(View.VISIBLE);
        } else {
            zuozhe_tv.setVisibility(View.GONE);
        }
        // lookmore_tv appears only on the last reply of a group whose isShow is 1. Every other
        // case hides it, which also resets recycled rows.
        if (data.getList().get(groupPosition).getIsShow() == 1) {
            if (childPosition == data.getList().get(groupPosition).getListCommentChildren().size() - 1) {
                lookmore_tv.setVisibility(View.VISIBLE);
            } else {
                lookmore_tv.setVisibility(View.GONE);
            }
        } else {
            lookmore_tv.setVisibility(View.GONE);
        }

        lookmore_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only in mode 1. It reads the group's nickname and id from the current data
                // at click time, not from the bound bean.
                if (getMode(CommentListAdapter3.this)==1) {
                    EventBus.getDefault().post(new OrderInfo(27, getData(CommentListAdapter3.this).getList().get(groupPosition).getNickName() + "",
                                    getData(CommentListAdapter3.this).getList().get(groupPosition).getId()));
                }
            }
        });
        // Same login and token gate and the same clamped toggle as the group row, but here the
        // event is posted after the local update.
        zan_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.checkLogin(getContext(CommentListAdapter3.this))) {
                    if (SpUtils.get("token").length() > 0) {
                        //点赞请求
                        if (bean.getIsLike() == 1) {
                            zan_iv.setImageResource(R.drawable.commentnozan_icon);
                            bean.setIsLike(0);
                            int likeCount = bean.getLikeCount() - 1;
                            if (likeCount < 0) {
                                zan_num_tv.setText("0");
                                bean.setLikeCount(0);
                            } else {
                                zan_num_tv.setText(likeCount + "");
                                bean.setLikeCount(likeCount);
                            }
                        } else {
                            zan_iv.setImageResource(R.drawable.commentzan_icon);
                            bean.setIsLike(1);
                            int likeCount = bean.getLikeCount() + 1;
                            zan_num_tv.setText(likeCount + "");
                            bean.setLikeCount(likeCount);
                        }
                        EventBus.getDefault().post(new OrderInfo(24, bean.getId() + "", 2, "par"));
                    }
                }
            }
        });
        coment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the reply's own id together with its parent comment's id and the reply
                // author's nickname.
                EventBus.getDefault().post(new OrderInfo(25, groupPosition, childPosition, bean.getId()+"", getData(CommentListAdapter3.this).getList().get(groupPosition).getId()+"", bean.getNickName()));
            }
        });
        coment_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (bean.getCommentBy() == 1) {
                    EventBus.getDefault().post(new OrderInfo(26, bean.getId() + ""));
                }
                return true;
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true makes every child row selectable, so the list's child click handling
        // reaches them.
        return true;
    }
}
