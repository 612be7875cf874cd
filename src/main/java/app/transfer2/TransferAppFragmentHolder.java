/*
 * Keeps a fixed reference to one TransferAppFragment, given to the constructor.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment;

public final class TransferAppFragmentHolder {
   public final TransferAppFragment fragment;

   public TransferAppFragmentHolder(TransferAppFragment fragment) {
      this.fragment = fragment;
   }
}
