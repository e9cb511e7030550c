/*
 * Implements ECKey without curve parameters: getParams always returns null.
 */
package LoadLibs;

import java.security.interfaces.ECKey;
import java.security.spec.ECParameterSpec;

public class X86C implements ECKey {
    @Override
    public ECParameterSpec getParams() {
        return null;
    }
}
