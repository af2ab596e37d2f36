/*
 * A row of MaterialButtons that acts as a single-choice toggle. When a button becomes checked, it
 * stays checked and disabled while every other child is enabled and unchecked, and the registered
 * listener gets the checked id. addView admits only MaterialButtons, records their ids and
 * subscribes this view to their checked changes. checkButton and a child added already checked
 * select through the same path, and checkedId holds the current choice.
 */
package im.crisp.client.internal.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;

import java.util.HashSet;
import java.util.Set;

public final class CrispSegmentedButton extends LinearLayout implements MaterialButton.OnCheckedChangeListener {
    /**
     * Id of the selected button, or -1 while none has been selected.
     */
    private int checkedId;
    /**
     * Ids of admitted button children; checkButton ignores any id not in it.
     */
    private Set<Integer> checkedIds;
    private OnButtonCheckedListener listener;

    public interface OnButtonCheckedListener {
        void onButtonChecked(int id);
    }

    public CrispSegmentedButton(Context context) {
        super(context);
        this.checkedIds = new HashSet();
        this.checkedId = -1;
    }

    private MaterialButton getButtonAt(int index) {
        return (MaterialButton) getChildAt(index);
    }

    private void notifyCheckedChanged(int id) {
        OnButtonCheckedListener onButtonCheckedListener = this.listener;
        if (onButtonCheckedListener != null) {
            onButtonCheckedListener.onButtonChecked(id);
        }
    }

    private void selectButton(int id, boolean checked) {
        // Only a known id that is not already selected goes on; a false checked flag, as for a
        // child added unchecked, does nothing.
        if (checked && this.checkedIds.contains(Integer.valueOf(id)) && id != this.checkedId) {
            setCheckedButton(id);
        }
    }

    private void setCheckedButton(int id) {
        this.checkedId = id;
        // Example: with buttons 1 and 2 and id 2, button 1 is enabled and unchecked, and button 2
        // is checked and disabled. Casting each child works because addView admits only
        // MaterialButtons.
        for (int i = 0; i < getChildCount(); i++) {
            MaterialButton buttonAt = getButtonAt(i);
            int buttonId = buttonAt.getId();
            updateButtonState(buttonId, buttonId == id);
        }
    }

    private void updateButtonState(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof MaterialButton) {
            MaterialButton materialButton = (MaterialButton) view;
            if (checked) {
                materialButton.setChecked(true);
                // Disabling the chosen button keeps a tap from unchecking it, so one button stays
                // selected.
                materialButton.setEnabled(false);
                return;
            }
            materialButton.setEnabled(true);
            materialButton.setChecked(false);
        }
    }

    public CrispSegmentedButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.checkedIds = new HashSet();
        this.checkedId = -1;
    }

    public CrispSegmentedButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.checkedIds = new HashSet();
        this.checkedId = -1;
    }

    public void checkButton(int id) {
        selectButton(id, true);
    }

    @Override // android.view.ViewGroup
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        // ViewGroup's other addView overloads route through this one, so all of them silently drop
        // a non-button child, including children inflated from XML.
        if (!(view instanceof MaterialButton)) {
            return;
        }
        super.addView(view, index, layoutParams);
        MaterialButton materialButton = (MaterialButton) view;
        int id = materialButton.getId();
        this.checkedIds.add(Integer.valueOf(id));
        materialButton.addOnCheckedChangeListener(this);
        selectButton(id, materialButton.isChecked());
    }

    public int getCheckedButtonId() {
        return this.checkedId;
    }

    @Override // com.google.android.material.button.MaterialButton.OnCheckedChangeListener
    public void onCheckedChanged(MaterialButton materialButton, boolean isChecked) {
        int id = materialButton.getId();
        // Unchecked events, such as any set off when setCheckedButton clears the other buttons,
        // are ignored.
        if (isChecked) {
            updateButtonState(id, true);
            setCheckedButton(id);
            // checkButton never calls the listener directly; a notification only comes from here.
            notifyCheckedChanged(id);
        }
    }

    @Override // android.view.ViewGroup
    public void onViewRemoved(View view) {
        super.onViewRemoved(view);
        if (view instanceof MaterialButton) {
            if (this.checkedIds.remove(Integer.valueOf(view.getId()))) {
                ((MaterialButton) view).removeOnCheckedChangeListener(this);
            }
        }
    }

    public void setOnButtonCheckedListener(OnButtonCheckedListener onButtonCheckedListener) {
        this.listener = onButtonCheckedListener;
    }

    public CrispSegmentedButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.checkedIds = new HashSet();
        this.checkedId = -1;
    }
}
