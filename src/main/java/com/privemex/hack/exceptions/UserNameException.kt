package com.privemex.hack.exceptions

/**
 * Message is fixed here: no tourist of the voucher has this name.
 */
class UserNameException : Throwable() {
    /**
     * It extends Throwable, not Exception, so catch blocks for Exception do not take it.
     */
    override val message: String?
        get() = "Турист с таким именем не найден"
}
