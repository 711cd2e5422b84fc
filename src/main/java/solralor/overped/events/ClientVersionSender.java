/*
 * Declares an empty class with no fields or methods, so nothing here runs.
 */
package solralor.overped.events;

public class ClientVersionSender {
    
}
