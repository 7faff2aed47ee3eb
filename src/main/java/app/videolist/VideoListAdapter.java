/*
 * Shows video names as search rows in an AdapterView and narrows them by a case-insensitive
 * substring match on the name. displayedVideos is what getCount, getItem and getView read. The
 * filter saves the first list it sees as originalVideos and, after each query, replaces
 * displayedVideos with the full list or a filtered copy. getFilter creates the single
 * VideoNameFilter on first use.
 */
package app.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import model.VideoItem;

import tools.videoplayforiphone.com.R;

public class VideoListAdapter extends BaseAdapter implements Filterable {
    Context context;
    LayoutInflater inflater = null;
    /**
     * Full list, set by the first filter run rather than by the constructor; it stays null until
     * then.
     */
    ArrayList<VideoItem> originalVideos;
    public ArrayList<VideoItem> displayedVideos = new ArrayList<>();
    VideoNameFilter nameFilter;
    /**
     * Positions whose rows get a tinted background in getView; a missing key means a transparent
     * background.
     */
    private SparseBooleanArray selectedPositions;

    @SuppressLint("WrongConstant")
    public VideoListAdapter(Context context, ArrayList<VideoItem> arrayList) {
        this.context = context;
        // The caller's list is used as is, not copied.
        this.displayedVideos = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedPositions = new SparseBooleanArray();
    }

    public ArrayList<VideoItem> getVideos() {
        return this.displayedVideos;
    }

    public int getCount() {
        // A null displayedVideos makes size() throw, which is reported as zero rows.
        try {
            return this.displayedVideos.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public Object getItem(int position) {
        return this.displayedVideos.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Reuses the row view and its holder when the list passes one back, inflating search_row only
     * for a new row.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        VideoRowHolder videoRowHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.search_row, null);
            videoRowHolder = new VideoRowHolder();
            videoRowHolder.titleView = view.findViewById(R.id.search_row_title);
            view.setTag(videoRowHolder);
        } else {
            videoRowHolder = (VideoRowHolder) view.getTag();
        }
        view.setBackgroundColor(this.selectedPositions.get(i) ? -1724598812 : 0);
        videoRowHolder.titleView.setText(this.displayedVideos.get(i).name);
        return view;
    }

    public Filter getFilter() {
        // Created once and reused for every query.
        if (this.nameFilter == null) {
            this.nameFilter = new VideoNameFilter();
            notifyDataSetChanged();
        }
        return this.nameFilter;
    }

    public class VideoRowHolder {
        TextView titleView;

        public VideoRowHolder() {
        }
    }

    private class VideoNameFilter extends Filter {
        private VideoNameFilter() {
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            Locale locale = Locale.getDefault();
            Filter.FilterResults filterResults = new Filter.FilterResults();
            // The first filter keeps the caller's list itself as the full list, so items the caller
            // adds later are matched too. Filter runs this method on a worker thread.
            if (VideoListAdapter.this.originalVideos == null) {
                VideoListAdapter videoListAdapter = VideoListAdapter.this;
                videoListAdapter.originalVideos = videoListAdapter.displayedVideos;
            }
            // A null or empty query restores the whole list.
            if (charSequence == null || charSequence.toString().length() <= 0) {
                synchronized (this) {
                    filterResults.values = VideoListAdapter.this.originalVideos;
                    filterResults.count = VideoListAdapter.this.originalVideos.size();
                }
            } else {
                ArrayList filteredVideos = new ArrayList();
                int size = VideoListAdapter.this.originalVideos.size();
                for (int i = 0; i < size; i++) {
                    VideoItem videoItem = VideoListAdapter.this.originalVideos.get(i);
                    // Lowercases both sides with the default locale, so the query CAT matches
                    // my_cat.mp4.
                    if ((VideoListAdapter.this.originalVideos.get(i).name.toString().toLowerCase(locale)).contains(charSequence.toString().toLowerCase(locale))) {
                        filteredVideos.add(videoItem);
                    }
                }
                filterResults.values = filteredVideos;
                filterResults.count = filteredVideos.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            Log.e("published", "published");
            Log.i("publish result", "publish result");
            VideoListAdapter videoListAdapter = VideoListAdapter.this;
            // displayedVideos becomes either the full list itself or a new list, and getVideos
            // returns whichever is current.
            videoListAdapter.displayedVideos = (ArrayList) filterResults.values;
            // An empty result invalidates the list instead of just notifying a change.
            if (filterResults.count > 0) {
                videoListAdapter.notifyDataSetChanged();
            } else {
                videoListAdapter.notifyDataSetInvalidated();
            }
        }
    }
}
