/*
 * Keeps a fixed reference to one ImportDetailActivity, set once in the constructor.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

public final class ImportDetailHolder {
   public final ImportDetailActivity activity;

   public ImportDetailHolder(ImportDetailActivity activity) {
      this.activity = activity;
   }
}
