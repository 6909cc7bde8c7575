// Stand-in for Retrofit internals (library residue): HttpServiceMethod, the base of a service method's call.
package app.editor.support;

import http.CallFactory;

public abstract class ServiceMethod {
    public ServiceMethod(RequestFactory requestFactory, CallFactory callFactory, Converter converter) {
    }

    public abstract Object callSuspend(HttpCall call, Object[] args);
}
