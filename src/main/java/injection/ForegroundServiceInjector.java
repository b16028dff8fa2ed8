package injection;

import com.google.gson.Gson;
import com.prirarex.rainbowstone.service.ForegroundService;

/** Sets ForegroundService's injected fields (the component's members injector). */
public final class ForegroundServiceInjector {
    public static void inject(ForegroundService service, Gson gson) {
        service.gson = gson;
    }
}
