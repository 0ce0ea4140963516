package o3;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
   public static class a_3 extends com.google.android.gms.internal.common.zzb implements a_2 {
      public a_3() {
         super("com.google.android.gms.dynamic.IObjectWrapper");
      }

      /**
       * A null binder gives null. A same-process object that already implements a_2 is returned
       * directly. Any other binder is wrapped in an a_4 proxy.
       */
      public static a_2 f(IBinder iBinder) {
         if(iBinder == null) {
            return null;
         } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return (a_2)(iInterface instanceof a_2?(a_2)iInterface:new a_4(iBinder));
         }
      }

      public static final class a_4 extends com.google.android.gms.internal.common.zza implements a_2 {
         a_4(IBinder iBinder) {
            super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
         }
      }
   }
}
