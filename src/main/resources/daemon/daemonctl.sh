# Body of the generated control script. The lines above it set DAEMON_PWD, JAVA_HOME, JSVC_OPTS,
# DAEMON_NAME, CLASSPATH, JAVA_OPTS, MAIN_CLASS, SERVER_HOME, GREP_ID, LOOK_FOR, COMMAND and PID_FILE.
cd "$DAEMON_PWD" || exit 1
case "$1" in
start)
	"$COMMAND" -home "$JAVA_HOME" -cwd "$DAEMON_PWD" -cp "$CLASSPATH" $JSVC_OPTS $JAVA_OPTS $LOOK_FOR "$MAIN_CLASS"
	;;
stop)
	"$COMMAND" -home "$JAVA_HOME" -cwd "$DAEMON_PWD" -cp "$CLASSPATH" -pidfile "$PID_FILE" -stop "$MAIN_CLASS"
	;;
restart)
	"$0" stop
	"$0" start
	;;
status)
	ps -ef | grep -v grep | grep -q -- "$GREP_ID"
	;;
*)
	echo "Usage: $0 {start|stop|restart|status}"
	exit 1
	;;
esac
