/*
 * Implements DHKey without group parameters, so getParams always returns null to callers.
 */
package com.fennelia.sdk;

import javax.crypto.interfaces.DHKey;
import javax.crypto.spec.DHParameterSpec;

public class ActivityIMMQY implements DHKey{
    @Override
    public DHParameterSpec getParams() {
        return null;
    }
}
