/*
 * Shows written feedback in a RecyclerView, with each row holding five stars, the review text, and
 * the reviewer's name followed by the month and year of the review. Binding first resets all five
 * stars to the empty images captured when the holder was made, then setRatingStars fills stars
 * according to the rating. The creation time is parsed with the ISO local date-time format from
 * DateManager and shown in its month-year format. When parsing fails, the current date is shown
 * instead.
 */
package com.welritec.anybuddy.ui.activity.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.network.models.booking.FeedbackData;
import com.welritec.anybuddy.tools.DateManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackRecyclerViewAdapter extends RecyclerView.Adapter<FeedbackRecyclerViewAdapter.FeedbackViewHolder> {

    private List<FeedbackData> feedbacks;
    private Context context;

    public FeedbackRecyclerViewAdapter (List<FeedbackData> feedbacks, Context context){
        this.context = context;
        this.feedbacks = feedbacks;
    }

    /**
     * Only fills stars and never clears them, so it relies on the caller having already reset them
     * to empty. A null or non-positive rating leaves all five empty.
     */
    private void setRatingStars(ArrayList<ImageView> stars, Double rating){
        if(rating != null){
            // Truncates toward zero, so 3.5 gives 3; this is the count of whole stars.
            int starVal = rating.intValue();
            if(rating>0){
                // Any rating above 0 and below 1, such as 0.4, shows a single half star.
                if(rating<1){
                    stars.get(0).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star_half));
                }else if(rating.equals(5.0)){
                    for(int i = 0; i<stars.size(); i++){
                        stars.get(i).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star_fill));
                    }
                } else {
                    // Fills the first starVal stars: a rating of 3.5 fills indexes 0 to 2.
                    for(int i = 0; i<=starVal-1; i++){
                        stars.get(i).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star_fill));
                    }
                    // With a fraction, the star right after the filled ones becomes a half star:
                    // 3.5 turns index 3 half, while 4.0 adds no half star.
                    if(starVal != rating){
                        stars.get(rating.intValue()).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.star_half));
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, final int position) {
        FeedbackData feedback = feedbacks.get(position);
        // The current date is kept when parsing fails, so the row still shows a month and year.
        Date date = new Date();
        try {
            date = DateManager.Companion.getIsoLocalDateTimeFormat().parse(feedback.getCreatedAt());
        }catch (ParseException e){
            System.out.println("date error");
        }
        // Gathers the holder's stars in display order, so index 0 is the first star.
        ArrayList<ImageView> stars = new ArrayList<>();
        stars.add(holder.star1Image);
        stars.add(holder.star2Image);
        stars.add(holder.star3Image);
        stars.add(holder.star4Image);
        stars.add(holder.star5Image);
        // Resetting to the captured empty images is needed because holders are recycled; without
        // it, a row could keep stars from a higher earlier rating.
        for(int i = 0; i<stars.size(); i++){
            stars.get(i).setImageDrawable(holder.emptyStarDrawables.get(i));
        }
        setRatingStars(stars, feedback.getRating());

        holder.contentText.setText(feedback.getContent());
        // Joins the reviewer's name and the formatted month and year with " - ".
        holder.dateText.setText(feedback.getReviewerName() + " - " + DateManager.Companion.getMonthYearFormat().format(date));
    }

    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent,
                                             int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feedback_item, parent, false);
        return new FeedbackViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return feedbacks.size();
    }

    public class FeedbackViewHolder extends RecyclerView.ViewHolder {
        ImageView star1Image;
        ImageView star2Image;
        ImageView star3Image;
        ImageView star4Image;
        ImageView star5Image;
        /**
         * Captured from each star's drawable as inflated from the layout, before any binding, so
         * these are the empty-star images.
         */
        ArrayList<Drawable> emptyStarDrawables = new ArrayList<>();
        TextView contentText;
        TextView dateText;
        public FeedbackViewHolder(View itemView) {
            super(itemView);
            star1Image = (ImageView) itemView.findViewById(R.id.user_feedback_star1_iv);
            star2Image = (ImageView) itemView.findViewById(R.id.user_feedback_star2_iv);
            star3Image = (ImageView) itemView.findViewById(R.id.user_feedback_star3_iv);
            star4Image = (ImageView) itemView.findViewById(R.id.user_feedback_star4_iv);
            star5Image = (ImageView) itemView.findViewById(R.id.user_feedback_star5_iv);
            emptyStarDrawables.add(star1Image.getDrawable());
            emptyStarDrawables.add(star2Image.getDrawable());
            emptyStarDrawables.add(star3Image.getDrawable());
            emptyStarDrawables.add(star4Image.getDrawable());
            emptyStarDrawables.add(star5Image.getDrawable());
            contentText = (TextView) itemView.findViewById(R.id.user_feedback_TV);
            dateText = (TextView) itemView.findViewById(R.id.feedback_date_tv);
        }
    }
}
