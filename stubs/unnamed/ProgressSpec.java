// Stand-in for Material's BaseProgressIndicatorSpec: wave size and the range that gets full wave amplitude.
package unnamed;

public class ProgressSpec {
    public int wavelengthDeterminate;
    public int wavelengthIndeterminate;
    public int waveAmplitude;
    public float rampStart;
    public float rampEnd;

    /** A wave shows when its amplitude and the wavelength for the mode are both set. */
    public boolean hasWave(boolean determinate) {
        int wavelength = determinate ? wavelengthDeterminate : wavelengthIndeterminate;
        return waveAmplitude > 0 && wavelength > 0;
    }
}
