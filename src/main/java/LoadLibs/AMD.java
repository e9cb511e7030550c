/*
 * Implements loader callbacks and camera face-detection callbacks, with every callback doing
 * nothing.
 */
package LoadLibs;

import android.app.LoaderManager;
import android.content.Loader;
import android.hardware.Camera;
import android.os.Bundle;

public class AMD implements LoaderManager.LoaderCallbacks, Camera.FaceDetectionListener {
    @Override
    public Loader onCreateLoader(int i, final Bundle bundle) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader loader, final Object o) {

    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onFaceDetection(Camera.Face[] arrayOfFaces, final Camera camera) {
    }

}
