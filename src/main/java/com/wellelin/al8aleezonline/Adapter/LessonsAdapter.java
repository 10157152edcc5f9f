/*
 * Binds a list of Lesson objects to RecyclerView rows inflated from item_lesson, putting each
 * lesson's name into the row's lessonName view. The list is kept by reference and read again on
 * every bind and count, so callers that change it must notify the adapter. Each holder sets its
 * click handler once, when it is created, and passes the row's current position to whichever
 * listener was set last.
 */
package com.wellelin.al8aleezonline.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellelin.al8aleezonline.Models.Lesson;
import com.wellelin.al8aleezonline.R;

import java.util.List;

/**
 * One row a lesson, showing its name. A tap on a row hands its position to the listener.
 */
public class LessonsAdapter extends RecyclerView.Adapter<LessonsAdapter.LessonViewHolder> {

    private List<Lesson> lessonList;
    /**
     * Null until setOnClickListener is called, and the holder checks for that, so taps before then
     * do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public LessonsAdapter(List<Lesson> lessonList) {
        this.lessonList = lessonList;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lesson, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LessonViewHolder holder, int position) {
        holder.lessonName.setText(lessonList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return lessonList.size();
    }

    class LessonViewHolder extends RecyclerView.ViewHolder {

        private TextView lessonName;

        LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            lessonName = itemView.findViewById(R.id.lessonName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than kept from bind, so a recycled holder reports
                    // the row it shows now; NO_POSITION comes back while the row is being removed
                    // or relaid.
                    int position = getAdapterPosition();
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
