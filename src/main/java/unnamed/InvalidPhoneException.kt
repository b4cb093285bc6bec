package unnamed

/** The phone number is not a valid mainland mobile number. */
object InvalidPhoneException : AuthFlowSignal("手机号格式错误") {
    private fun readResolve(): Any = InvalidPhoneException
}
