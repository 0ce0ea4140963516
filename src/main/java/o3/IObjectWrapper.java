package o3;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
   public static class Stub extends com.google.android.gms.internal.common.zzb implements IObjectWrapper {
      public Stub() {
         super("com.google.android.gms.dynamic.IObjectWrapper");
      }

      /**
       * A null binder gives null. A same-process object that already implements IObjectWrapper is
       * returned directly. Any other binder is wrapped in a Proxy.
       */
      public static IObjectWrapper asInterface(IBinder iBinder) {
         if(iBinder == null) {
            return null;
         } else {
            IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return iInterface instanceof IObjectWrapper?(IObjectWrapper)iInterface:new Proxy(iBinder);
         }
      }

      public static final class Proxy extends com.google.android.gms.internal.common.zza implements IObjectWrapper {
         Proxy(IBinder iBinder) {
            super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
         }
      }
   }
}
