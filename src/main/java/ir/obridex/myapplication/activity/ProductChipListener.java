/*
 * Chip listener for a product's dynamic options. Selecting a chip records the matching dynamic's
 * id in the detail screen's dynamicOption, and deselecting one shows its label in a toast.
 */
package ir.obridex.myapplication.activity;

import android.widget.Toast;

import ir.obridex.myapplication.customView.chipcloud.ChipSelectionListener;
import ir.obridex.myapplication.model.GetProductModel;

class ProductChipListener implements ChipSelectionListener {
    final ProductDetailResponseListener host;
    final GetProductModel model;

    ProductChipListener(ProductDetailResponseListener host1, GetProductModel getProductModel) {
        host = host1;
        model = getProductModel;
    }

    @Override
    public void onChipSelected(int index) {
        // Chip indexes are used directly as positions in getDynamics(); for example, index 2 picks
        // the third dynamic's id.
        host.owner.dynamicOption = model.getProduct().getDynamics().get(index).getId();

    }

    @Override
    public void onChipDeselected(int index) {
        // Deselection only shows the label, and dynamicOption keeps its last value.
        Toast.makeText(host.owner, "" + host.owner.chipCloud.getLabel(index), Toast.LENGTH_SHORT).show();

    }
}
