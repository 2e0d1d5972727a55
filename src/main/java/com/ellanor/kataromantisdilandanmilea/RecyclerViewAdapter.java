package com.ellanor.kataromantisdilandanmilea;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.startapp.android.publish.ads.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the given items in a new list with null ad slots inserted, and shows either a menu card or
 * an ad banner for each position.
 */
class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in your RecyclerView
    private final List<Object> listItems;
    private List<Object> mRecyclerViewItems = new ArrayList<>();


    public CardView cvMain;

    // The context for inflating the layout
    private final Context mContext;

    // Two view types: menu item and ad banner
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;


    /*
    The adapter constructor that passes in the menu items data
     */
    public RecyclerViewAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        // The given list is read only here. Its items are copied into mRecyclerViewItems, so later
        // additions to that list never show up.
        this.listItems = recyclerViewItems;
        // an ad slot (null) is inserted before every 10th item
        for (int i = 0; i < this.listItems.size(); i++) {

            // Example with 45 items: nulls go before source indexes 10, 20, 30 and 40. That gives
            // 49 positions, with ads at 10, 21, 32 and 43.
            if (i > 0 && i % MainActivity.ITEMS_PER_AD == 0) {
                mRecyclerViewItems.add(null);
            }

            this.mRecyclerViewItems.add(this.listItems.get(i));
        }
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }


    @Override
    public int getItemViewType(int position) {

        // null is the ad marker. A null in the source list would therefore be shown as an ad.
        return (mRecyclerViewItems.get(position) == null)
                ? BANNER_AD_VIEW_TYPE
                : MENU_ITEM_VIEW_TYPE;
    }

    /*
    Sets up the view types for the RecyclerView and inflates the corresponding View
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // Inflate the layout for the Menu Item
                LayoutInflater menuItemInflater = LayoutInflater.from(parent.getContext());
                View menuItemView = menuItemInflater.inflate(R.layout.menu_item_container, parent, false);
                return new MenuItemViewHolder(menuItemView);
            case BANNER_AD_VIEW_TYPE:
            // Any unknown view type also falls back to an ad holder.
            default:
                /*
                Ad View Holder
                 */
                LayoutInflater adInflater = LayoutInflater.from(parent.getContext());
                View adView = adInflater.inflate(R.layout.ads_item, parent, false);
                return new AdViewHolder(adView);
        }
    }


    /*
    Responsible for binding the data for each item in the RecyclerView
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                // Every non-null entry must be a MenuItem, or this cast fails.
                final MenuItem menuItem = (MenuItem) mRecyclerViewItems.get(position);
                menuItemHolder.menuItemName.setText(menuItem.getJudul());
                menuItemHolder.cvMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(view.getContext(), PdfActivity.class);
                        // PdfActivity reads this extra as a 1-based position into its own quote
                        // list.
                        intent.putExtra("halaman", menuItem.getHalaman());
                        intent.putExtra("judul", menuItem.getJudul());
                        view.getContext().startActivity(intent);

                    }
                });

                break;
            case BANNER_AD_VIEW_TYPE:
            default:
                AdViewHolder adViewHolder = (AdViewHolder) holder;
                // Load the StartApp banner ad
                adViewHolder.adsBanner.loadAd();
                break;

        }
    }

    /*
    The ViewHolder class that holds the View for the Ad Banners
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        //ads item
        private Banner adsBanner;


        AdViewHolder(View itemView) {
            super(itemView);
            // The ads_item layout must contain a Banner with this id.
            adsBanner = itemView.findViewById(R.id.startAppBanner250);

        }
    }

    /*
    The ViewHolder class that holds the View for each Menu Item in the RecyclerView
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private TextView menuItemName; //item name
        private ImageView menuItemImage;//item image

        public CardView cvMain; //item card view


        MenuItemViewHolder(View itemView) {
            super(itemView);

            menuItemName = itemView.findViewById(R.id.menu_item_name);
            cvMain = itemView.findViewById(R.id.menu_item_card_view);


        }
    }

}
