/*
 * Shows a question-and-answer list in a RecyclerView, one question_item row per QuestionBean, with
 * the answer collapsed under the question. Tapping the question row toggles the arrow icon's
 * selected flag, and that flag drives whether the answer is shown. The expanded state lives only
 * in the view, and bind resets every row to collapsed. A row scrolled away and rebound therefore
 * comes back collapsed, and no expansion state is kept per question.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.QuestionBean;

import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<QuestionBean> questions;

    public QuestionListAdapter(List<QuestionBean> questions, Context context){
        this.questions = questions;
    }

    @Override
    public int getItemCount() {
        if(questions.isEmpty()){
            return 0;
        }
        return questions.size();
    }

    /**
     * First row 0, last row 2, middle rows 1; the tag does not change the inflated layout.
     */
    @Override
    public int getItemViewType(int position) {
        if(questions.isEmpty()){
            if(position == 0){
                return 3;
            }else{
                return 2;
            }
        }else {
            if (position == 0) {  //第一条
                return 0;
            } else if (position == (getItemCount() - 1)) { //最后一条
                return 2;
            } else {  //中间
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof  QuestionViewHolder) {
            QuestionBean question = questions.get(position);
            ((QuestionViewHolder) holder).bind(question);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.question_item, parent, false);
        return new QuestionViewHolder(v);
    }

    private class QuestionViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView questionText;
        private ImageView moreIcon;
        private LinearLayout answerLayout;
        private TextView answerText;
        private RelativeLayout questionRow;

        private QuestionBean question;

        QuestionViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            questionText = (TextView) rootView.findViewById(R.id.tv_question);
            moreIcon = (ImageView) this.rootView.findViewById(R.id.iv_more);
            answerLayout = (LinearLayout)this.rootView.findViewById(R.id.ll_answer);
            answerText = (TextView)this.rootView.findViewById(R.id.tv_answer);
            questionRow = (RelativeLayout)this.rootView.findViewById(R.id.rl_question);
            // The icon's selected flag is the expanded state: the first tap selects it and shows
            // the answer, the second clears it and hides the answer again.
            questionRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    moreIcon.setSelected(!moreIcon.isSelected());
                    if(moreIcon.isSelected()){
                        answerLayout.setVisibility(View.VISIBLE);
                    }else{
                        answerLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        public void bind(QuestionBean question){
            this.question = question;
            questionText.setText(question.getQuestion());
            answerText.setText(question.getAnswer());
            // Resetting here matters because holders are recycled; without it, a row could open
            // already expanded from the previous question it showed.
            moreIcon.setSelected(false);
            answerLayout.setVisibility(View.GONE);
        }

        /**
         * Reads the question field at click time, so it reports the question from the latest bind.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onQuestionClick(question);
                }
            }
        };

    }

    /**
     * Read only inside clickListener; a null value means no callback.
     */
    private OnQuestionClickListener listener;

    public interface OnQuestionClickListener{
        public void onQuestionClick(QuestionBean question);
    }
}
