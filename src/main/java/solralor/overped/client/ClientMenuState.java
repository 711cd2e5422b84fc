/*
 * Holds one mutable static flag, customMenu, which starts as true.
 */
package solralor.overped.client;

public class ClientMenuState {

    public static boolean customMenu = true;
}
