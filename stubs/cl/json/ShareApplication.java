// Stand-in for the React Native share package's ShareApplication, which builds only against real React Native.
package cl.json;

public interface ShareApplication {
  String getFileProviderAuthority();
}
