/*
 * Backs an expandable list of comments: each group is a top-level CommentListBean, and its
 * children are the replies from getComments(). Rows fill in avatar, name and text, and tag their
 * clickable views with the group position (key R.string.one) and, for replies, the child position
 * (key R.string.two). Every click lands in this adapter's onClick, which hands the view and a type
 * code to MyClicker so the caller can read those tags. A "more" link appears once, at the very end
 * of the list, when the group count is a multiple of 20.
 */
package com.melbelia.wantong.activity.live.adpter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.wantong.R;
import com.melbelia.wantong.baen.CommentListBean;
import com.melbelia.wantong.utils.MyClicker;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class CommentListAdapter extends BaseExpandableListAdapter   implements View.OnClickListener {
    private Context context;
    private List<CommentListBean> list;
    private MyClicker myClicker;

    public CommentListAdapter(Context context, List<CommentListBean> list, MyClicker myClicker) {
        this.context = context;
        this.myClicker = myClicker;
        this.list = list;
    }
    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getComments() must not be null, since its size is read directly.
        return list.get(groupPosition).getComments().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getComments().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
       // A new group row is inflated on every call and convertView is not reused, so each group
       // view gets fresh tags and listeners.
       GroupViewHolder groupViewHolder=new GroupViewHolder();
        View groupView = LayoutInflater.from(context).inflate(R.layout.item_parent_comment, null);
        groupViewHolder.ll_container=groupView.findViewById(R.id.ll_container);
        groupViewHolder.tv_more=groupView.findViewById(R.id.tv_more);
        groupViewHolder.tv_name=groupView.findViewById(R.id.tv_name);
        groupViewHolder.tv_content=groupView.findViewById(R.id.tv_content);
        groupViewHolder.iv_head=groupView.findViewById(R.id.iv_head);
        CommentListBean commentListBean = list.get(groupPosition);
        GlideUtil.loadAvatarPicture(commentListBean.getMemberAvatar(),groupViewHolder.iv_head);
        groupViewHolder.tv_name.setText(commentListBean.getMemberName());
        groupViewHolder.tv_content.setText(commentListBean.getContent());
        groupViewHolder.ll_container.setTag(R.string.one,groupPosition);
        groupViewHolder.ll_container.setOnClickListener(this);
        //是否显示加载更多
        if((list.size()%20)==0&&groupPosition==(list.size()-1)&&list.get(groupPosition).getComments().size()==0){
            // Reached only for the last group, when the group count is a multiple of 20 and that
            // group has no replies. With 40 groups, group 39 shows the link here if it has no
            // replies; if it has 3, the link goes under child 2 instead. An empty list gives 0 %
            // 20 == 0, but no position equals -1, so no link appears.
            groupViewHolder.tv_more.setVisibility(View.VISIBLE);
            groupViewHolder.tv_more.setTag(R.string.one,groupPosition);
            groupViewHolder.tv_more.setOnClickListener(this);
        }else{
            groupViewHolder.tv_more.setVisibility(View.GONE);
        }
        return groupView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Child rows reuse convertView and keep their holder in its tag, so every field below must
        // be set again on each bind.
        if(convertView==null) {
            childViewHolder=new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_child_comment, null);
            childViewHolder.ll_item=convertView.findViewById(R.id.ll_item);
            childViewHolder.tv_more=convertView.findViewById(R.id.tv_more);
            childViewHolder.iv_head=convertView.findViewById(R.id.iv_head);
            childViewHolder.tv_name=convertView.findViewById(R.id.tv_name);
            childViewHolder.tv_content=convertView.findViewById(R.id.tv_content);
            convertView.setTag(childViewHolder);
        }else{
            childViewHolder= (ChildViewHolder) convertView.getTag();
        }
        // Both positions are tagged again on every bind because a reused row may have shown
        // another reply.
        childViewHolder.ll_item.setTag(R.string.one,groupPosition);
        childViewHolder.ll_item.setTag(R.string.two,childPosition);
        childViewHolder.ll_item.setOnClickListener(this);
        CommentListBean.CommentsBean item = list.get(groupPosition).getComments().get(childPosition);
        GlideUtil.loadAvatarPicture(item.getMemberAvatar(),childViewHolder.iv_head);
        childViewHolder.tv_name.setText(item.getMemberName());
       if(item.getTargetName()!=null&&!item.getTargetName().equals("")){
           StringBuilder sb=new StringBuilder("回复@");
           sb.append(item.getTargetName());
           sb.append("：");
           sb.append(item.getContent());
           SpannableStringBuilder style = new SpannableStringBuilder(sb);
           // The span from 2 to 4 + n covers "@", the n-character target name and the full-width
           // colon. For target "Tom", "回复@Tom：hi" grays indices 2 to 6, that is "@Tom：", and
           // leaves "回复" and the reply text in the default color.
           style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),2, (4+item.getTargetName().length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
           childViewHolder.tv_content.setText(style);
     }else {
           childViewHolder.tv_content.setText(item.getContent());
       }

        //是否显示加载更多
        if((list.size()%20)==0&&groupPosition==(list.size()-1)&&list.get(groupPosition).getComments().size()!=0&&
                childPosition==(list.get(groupPosition).getComments().size()-1)){
            // This is the child-row counterpart of the group-row link. tv_more carries only the
            // group position.
            childViewHolder.tv_more.setVisibility(View.VISIBLE);
            childViewHolder.tv_more.setTag(R.string.one,groupPosition);
            childViewHolder.tv_more.setOnClickListener(this);

        }else{
            // Hiding the link here keeps a recycled row from showing a link left over from its
            // earlier bind.
            childViewHolder.tv_more.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Reply taps go through ll_item's own listener, not through list selection.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Type codes passed to MyClicker are 0 for a top-level comment, 1 for a reply and 2 for
        // the more link. Clicks from any other id are ignored.
        switch (v.getId()){
            case R.id.ll_container://父评论
                myClicker.myClick(v,0);
                break;
            case R.id.tv_more://更多评论
                myClicker.myClick(v,2);
                break;
            case R.id.ll_item://子评论
                myClicker.myClick(v,1);
                break;
        }
    }
    private class GroupViewHolder{
        CircleImageView iv_head;
        LinearLayout ll_container;
        TextView tv_name,tv_content,tv_more;
    }

    private class ChildViewHolder{
        LinearLayout ll_item;
        CircleImageView iv_head;
        TextView tv_name,tv_content,tv_more;
    }
}
