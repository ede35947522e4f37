/*
 * Drives a two-level comment list: groups are top-level comments and children are the replies
 * under them, each row showing avatar, nickname, like count and state, a badge for the viewer's
 * own comments, and styled text that ends with the status and "·回复". User actions do not change
 * the list directly. A like tap toggles the like state and count on the bean and the row, then
 * posts an OrderInfo event with code 24. A tap on the text posts code 25 with positions and ids,
 * and a long press on the viewer's own comment posts code 26. Subscribers on the default EventBus
 * act on these events.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.event.OrderInfo;
import app.image.ImageLoader;
import app.util.SpUtils;
import app.util.AppUtils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.CommentListBean;
import com.zenmeren.retailers.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论二级列表adapter
 */
public class CommentListAdapter2 extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Shared by every count and view method and read on each call, so changes to its lists are
     * seen when the list next queries the adapter.
     */
    public CommentListBean.DataBean data;

    public CommentListAdapter2(int pos ,Context context, CommentListBean.DataBean listData) {
        this.data = listData;
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
            // Returns a boxed Integer 0 instead of a reply when data or the group's reply list is
            // null or empty, so callers must check the type before casting.
            if (data != null && data.getList() != null && data.getList().size() > 0 && data.getList().get(groupPosition).getListCommentChildren() != null && data.getList().get(groupPosition).getListCommentChildren().size() > 0) {
                return data.getList().get(groupPosition).getListCommentChildren().get(childPosition);
            }
        return 0;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_childitem, parent, false);
        }
        // The layout IDs act only as tag keys for the group position and the child position. The
        // group view stores -1 as the child position.
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        convertView.setTag(R.layout.item_goods_cart, childPosition);
        CircleImageView avter_iv = convertView.findViewById(R.id.touxiang_iv);
        TextView title_tv = convertView.findViewById(R.id.nickName_tv);
        TextView author_tv = convertView.findViewById(R.id.zuozhe_tv);
        TextView zan_number = convertView.findViewById(R.id.zan_num_tv);
        TextView comment_tv = convertView.findViewById(R.id.coment_tv);
        TextView myself_tv = convertView.findViewById(R.id.myself_tv);
        RelativeLayout zan_ll = convertView.findViewById(R.id.zan_rl);
        ImageView zan_iv = convertView.findViewById(R.id.zan_iv);
        // Indexed without null checks. This relies on getChildrenCount returning 0 for a group
        // whose reply list is null or empty.
        CommentListBean.DataBean.ListBean.ListCommentChildrenBean listCommentChildrenBean = data.getList().get(groupPosition).getListCommentChildren().get(childPosition);
        // A reply addressed to a named user gets the "回复" prefix followed by that name. Otherwise
        // only the content and the status line are shown.
        if (listCommentChildrenBean.getResObjName() != null && listCommentChildrenBean.getResObjName().length() > 0) {
            // Example: resObjName "Ann", content "Hi" and status "1" give "回复AnnHi\n1·回复". The
            // spans then cover 2..5 ("Ann") with style2, 5..7 ("Hi") with style0, and 7..end with
            // style1, while "回复" at 0..2 keeps the default style.
            String content = "回复" + listCommentChildrenBean.getResObjName() + listCommentChildrenBean.getContent() + "\n" + listCommentChildrenBean.getStatus()+"·回复";
            SpannableString spannableStringBuilder = new SpannableString(content);
            // Each span offset is rebuilt by concatenating the same pieces in the same order as
            // content. If the format of content changes, these offsets must change with it, or the
            // spans cover the wrong text or fall out of bounds.
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style2), 2, ("回复" + listCommentChildrenBean.getResObjName()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style0), ("回复" + listCommentChildrenBean.getResObjName()).length(), ("回复" + listCommentChildrenBean.getResObjName() + listCommentChildrenBean.getContent()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style1), ("回复" + listCommentChildrenBean.getResObjName() + listCommentChildrenBean.getContent()).length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            comment_tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        } else {
            String content = listCommentChildrenBean.getContent() + "\n" + listCommentChildrenBean.getStatus()+"·回复" ;
            SpannableString spannableStringBuilder = new SpannableString(content);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, listCommentChildrenBean.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style1), listCommentChildrenBean.getContent().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            comment_tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        }
        // commentBy 1 shows the self badge here and commentBy 2 shows the author badge below, so
        // at most one of the two badges is visible.
        if (listCommentChildrenBean.getCommentBy() == 1) {
            myself_tv.setVisibility(View.VISIBLE);
        } else {
            myself_tv.setVisibility(View.GONE);
        }
        ImageLoader.loadImage(context, listCommentChildrenBean.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, avter_iv);
        title_tv.setText(listCommentChildrenBean.getNickName() + "");
        zan_number.setText(listCommentChildrenBean.getLikeCount() + "");
        if (listCommentChildrenBean.getIsLike() == 1) {
            zan_iv.setImageResource(R.drawable.commentzan_icon);
        } else {
            zan_iv.setImageResource(R.drawable.commentnozan_icon);
        }
        if (listCommentChildrenBean.getCommentBy() == 2) {
            author_tv.setVisibility(View.VISIBLE);
        } else {
            author_tv.setVisibility(View.GONE);
        }
        // The listeners are reattached on every bind. A recycled row therefore drops the listener
        // for its old reply, and the new listener captures the reply now shown.
        zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle runs only when the login check passes and the stored token is
                // non-empty. Otherwise the tap changes nothing and posts no event.
                if (AppUtils.checkLogin(context) && SpUtils.getString("token").length() > 0) {
                    // The bean and the views are updated at once, without waiting for any
                    // response. Writing to the bean keeps the new state when the row is rebound
                    // later.
                    if (listCommentChildrenBean.getIsLike() == 1) {//点赞数-1
                        zan_iv.setImageResource(R.drawable.commentnozan_icon);
                        listCommentChildrenBean.setIsLike(0);
                        int number = listCommentChildrenBean.getLikeCount() - 1;
                        // The count is clamped at zero. For example, a liked reply with count 0
                        // gives -1, which is shown and stored as 0.
                        if (number < 0) {
                            zan_number.setText("0");
                            listCommentChildrenBean.setLikeCount(0);
                        } else {
                            zan_number.setText(number + "");
                            listCommentChildrenBean.setLikeCount(number);
                        }
                    } else {//点赞数+1
                        zan_iv.setImageResource(R.drawable.commentzan_icon);
                        listCommentChildrenBean.setIsLike(1);
                        int number = listCommentChildrenBean.getLikeCount() + 1;
                        zan_number.setText(number + "");
                        listCommentChildrenBean.setLikeCount(number);
                    }
                    EventBus.getDefault().post(new OrderInfo(24, listCommentChildrenBean.getId() + "",2,"child"));
                }

            }
        });
        comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 25 with the group and child positions, the reply's id, the parent
                // comment's id and the reply's nickname.
                EventBus.getDefault().post(new OrderInfo(25, groupPosition,childPosition, listCommentChildrenBean.getId() + "", data.getList().get(groupPosition).getId() + "", listCommentChildrenBean.getNickName()));
            }
        });
        comment_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the viewer's own replies (commentBy 1) post code 26. Returning true in
                // every case consumes the long press, so no click fires when the finger lifts.
                if (listCommentChildrenBean.getCommentBy() == 1) {
                    EventBus.getDefault().post(new OrderInfo(26,listCommentChildrenBean.getId() + ""));
                }
               return true ;
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
            // The same null and emptiness guard as getChild, so a group with no reply list shows
            // no children rather than throwing.
            if (data != null && data.getList() != null && data.getList().size() > 0 && data.getList().get(groupPosition).getListCommentChildren()!= null && data.getList().get(groupPosition).getListCommentChildren().size() > 0) {
                return data.getList().get(groupPosition).getListCommentChildren().size();
            }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            return data.getList().get(groupPosition);
        }
        return 0;
    }

    @Override
    public int getGroupCount() {
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            return data.getList().size();
        }
        return 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentitem, parent, false);
        }
        convertView.setTag(R.layout.item_carbusiness, groupPosition);
        // -1 under the child key marks this as a group row.
        convertView.setTag(R.layout.item_goods_cart, -1);
        CircleImageView avter_iv = convertView.findViewById(R.id.touxiang_iv);
        TextView title_tv = convertView.findViewById(R.id.nickName_tv);
        TextView myself_tv = convertView.findViewById(R.id.myself_tv);
        TextView zan_number = convertView.findViewById(R.id.zan_num_tv);
        TextView comment_tv = convertView.findViewById(R.id.coment_tv);
        RelativeLayout zan_ll = convertView.findViewById(R.id.zan_rl);
        ImageView zan_iv = convertView.findViewById(R.id.zan_iv);
        View line = convertView.findViewById(R.id.lines);
        // The divider is hidden only for the first comment, so no line appears above the top of
        // the list.
        if (groupPosition==0){
            line.setVisibility(View.GONE);
        }else{
            line.setVisibility(View.VISIBLE);
        }
        // Declared final so the listeners below can capture it. Each bind replaces those
        // listeners, so a tap always acts on the comment currently shown.
        final CommentListBean.DataBean.ListBean listBean = data.getList().get(groupPosition);
        ImageLoader.loadImage(context, listBean.getHeadImgUrl(), R.drawable.touxiang, R.drawable.touxiang, avter_iv);
        title_tv.setText(listBean.getNickName() + "");
        zan_number.setText(listBean.getLikeCount() + "");
        if (listBean.getIsLike() == 1) {
            zan_iv.setImageResource(R.drawable.commentzan_icon);
        } else {
            zan_iv.setImageResource(R.drawable.commentnozan_icon);
        }
        if (listBean.getCommentBy() == 1) {//自己
            myself_tv.setVisibility(View.VISIBLE);
        }else{
            myself_tv.setVisibility(View.GONE);
        }
        // Same layout as a plain reply: style0 covers the content, and style1 covers the newline,
        // the status and "·回复".
        String content = listBean.getContent() + "\n" + listBean.getStatus()+"·回复" ;
        SpannableString spannableStringBuilder = new SpannableString(content);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style0), 0, listBean.getContent().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextAppearanceSpan(context, R.style.style1), listBean.getContent().length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        comment_tv.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        zan_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login and token gate as in the child view. Without it, the tap does
                // nothing.
                if (AppUtils.checkLogin(context) && SpUtils.getString("token").length() > 0) {
                    if (listBean.getIsLike() == 1) {//点赞数-1
                        zan_iv.setImageResource(R.drawable.commentnozan_icon);
                        listBean.setIsLike(0);
                        int number = listBean.getLikeCount() - 1;
                        if (number < 0) {
                            zan_number.setText("0");
                            listBean.setLikeCount(0);
                        } else {
                            zan_number.setText(number + "");
                            listBean.setLikeCount(number);
                        }
                    } else {//点赞数+1
                        zan_iv.setImageResource(R.drawable.commentzan_icon);
                        listBean.setIsLike(1);
                        int number = listBean.getLikeCount() + 1;
                        zan_number.setText(number + "");
                        listBean.setLikeCount(number);

                    }
                    EventBus.getDefault().post(new OrderInfo(24, listBean.getId() + "",2,"child"));
                }
            }
        });
        comment_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A group tap sends child position 0 and passes the comment's own id as both the
                // target id and the parent id. A child tap passes two different ids.
                EventBus.getDefault().post(new OrderInfo(25, groupPosition,0,listBean.getId() + "", listBean.getId() + "", listBean.getNickName()));
            }
        });
        comment_tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listBean.getCommentBy() == 1) {
                    // Unlike the child version, this event is built with the three-argument
                    // constructor and the extra value 123.
                    EventBus.getDefault().post(new OrderInfo(26,listBean.getId() + "",123));
                }
                return true ;
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
