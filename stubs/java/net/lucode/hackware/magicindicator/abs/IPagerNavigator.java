// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator: what MagicIndicator shows and feeds page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onAttachToMagicIndicator();
}
