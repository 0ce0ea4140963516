// Stand-in for the picker dialog of a bottom-sheet area picker library that no registry serves.
package v4;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import s4.AddressItem;
import t4.AreaCallback;
import t4.AreaLoader;

/**
 * Bottom dialog that picks province, city, county and street one level at a time. A tab row shows
 * the levels chosen so far (a tab goes back to its level); the list below shows the areas of the
 * current level. Picking an area loads the next level through the {@link AreaLoader} until the
 * display level is reached or a level comes back empty; then the picked areas and their positions
 * go to the listeners.
 */
public class AddressPicker extends Dialog {

    private static final int LEVELS = 4;

    private final AreaLoader areaLoader;
    /** Areas of each loaded level, from the provinces down. */
    private final List<List<AddressItem>> levelAreas = new ArrayList<>();
    /** Position picked at each level, -1 where none is picked. */
    private final int[] positions = {-1, -1, -1, -1};
    /** Level whose areas the list shows. */
    private int currentLevel;
    /** Number of the request whose answer is awaited; answers to older picks are dropped. */
    private int loadSeq;

    private int displayLevel = LEVELS;
    private float textSize = 14.0F;
    private int indicatorColor = 0xFFFF6600;
    private int selectedTextColor = 0xFFFF6600;
    private int unselectedTextColor = 0xFF333333;

    private AddressPickerCallback dismissCallback;
    private AddressPickerCallbacks.OnAddressPickedListener onAddressPickedListener;
    private AddressPickerCallbacks.OnAddressIndexListener onAddressIndexListener;

    private LinearLayout tabRow;
    private AreaAdapter adapter;

    public AddressPicker(Activity activity, AreaLoader areaLoader) {
        super(activity);
        this.areaLoader = areaLoader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(16), dp(12), dp(16), dp(12));
        TextView title = newText("请选择所在地区", unselectedTextColor);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = newText("×", unselectedTextColor);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissCallback != null) {
                    dismissCallback.dismissPicker();
                } else {
                    dismiss();
                }
            }
        });
        header.addView(close);
        root.addView(header);

        tabRow = new LinearLayout(getContext());
        tabRow.setPadding(dp(8), 0, dp(8), 0);
        root.addView(tabRow);

        ListView listView = new ListView(getContext());
        adapter = new AreaAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(320)));

        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        loadLevel(0, null);
    }

    public void setDismissCallback(AddressPickerCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public void setOnAddressPickedListener(AddressPickerCallbacks.OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    public void setOnAddressIndexListener(AddressPickerCallbacks.OnAddressIndexListener onAddressIndexListener) {
        this.onAddressIndexListener = onAddressIndexListener;
    }

    /** Text size in sp of the title, tabs and areas. */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** Colour resource of the line under the current tab. */
    public void setIndicatorColor(int colorRes) {
        this.indicatorColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /** Colour resource of the current tab and of the picked area. */
    public void setSelectedTextColor(int colorRes) {
        this.selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /** Colour resource of the other tabs and areas. */
    public void setUnselectedTextColor(int colorRes) {
        this.unselectedTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    /** Number of levels to pick, 1 to 4 (province, city, county, street); 4 by default. */
    public void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }

    private void loadLevel(final int level, String parentId) {
        final int seq = ++loadSeq;
        AreaCallback callback = new AreaCallback() {
            @Override
            public void onAreasLoaded(List<AddressItem> addressItems) {
                if (seq != loadSeq) {
                    return;
                }
                if (addressItems.isEmpty() && level > 0) {
                    finishPick();
                    return;
                }
                levelAreas.add(addressItems);
                currentLevel = level;
                refresh();
            }
        };
        switch (level) {
            case 0:
                areaLoader.loadRootAreas(callback);
                break;
            case 1:
                areaLoader.loadAreas(parentId, callback);
                break;
            case 2:
                areaLoader.loadAreaChildren(parentId, callback);
                break;
            default:
                areaLoader.loadAreasById(parentId, callback);
                break;
        }
    }

    private void pick(int position) {
        positions[currentLevel] = position;
        for (int i = currentLevel + 1; i < LEVELS; i++) {
            positions[i] = -1;
        }
        while (levelAreas.size() > currentLevel + 1) {
            levelAreas.remove(levelAreas.size() - 1);
        }
        refresh();
        if (currentLevel + 1 >= Math.min(displayLevel, LEVELS)) {
            loadSeq++;
            finishPick();
        } else {
            loadLevel(currentLevel + 1, levelAreas.get(currentLevel).get(position).id);
        }
    }

    private void finishPick() {
        AddressItem[] picked = new AddressItem[LEVELS];
        for (int i = 0; i < levelAreas.size(); i++) {
            if (positions[i] >= 0) {
                picked[i] = levelAreas.get(i).get(positions[i]);
            }
        }
        if (onAddressPickedListener != null) {
            onAddressPickedListener.onAddressPicked(picked[0], picked[1], picked[2], picked[3]);
        }
        if (onAddressIndexListener != null) {
            onAddressIndexListener.onPositionsChanged(positions[0], positions[1], positions[2], positions[3]);
        }
    }

    private void refresh() {
        tabRow.removeAllViews();
        for (int i = 0; i < levelAreas.size(); i++) {
            final int level = i;
            boolean current = level == currentLevel;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setPadding(dp(8), 0, dp(8), 0);
            String text = positions[level] >= 0 ? levelAreas.get(level).get(positions[level]).name : "请选择";
            TextView label = newText(text, current ? selectedTextColor : unselectedTextColor);
            label.setPadding(0, dp(8), 0, dp(8));
            tab.addView(label);
            View indicator = new View(getContext());
            indicator.setBackgroundColor(current ? indicatorColor : Color.TRANSPARENT);
            tab.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentLevel = level;
                    refresh();
                }
            });
            tabRow.addView(tab);
        }
        adapter.notifyDataSetChanged();
    }

    private TextView newText(String text, int color) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    private class AreaAdapter extends BaseAdapter {

        private List<AddressItem> areas() {
            return currentLevel < levelAreas.size() ? levelAreas.get(currentLevel) : new ArrayList<AddressItem>();
        }

        @Override
        public int getCount() {
            return areas().size();
        }

        @Override
        public AddressItem getItem(int position) {
            return areas().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = newText(getItem(position).name,
                    position == positions[currentLevel] ? selectedTextColor : unselectedTextColor);
            textView.setPadding(dp(16), dp(12), dp(16), dp(12));
            return textView;
        }
    }
}
