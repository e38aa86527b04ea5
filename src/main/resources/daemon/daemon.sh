# Body of the init.d script. The lines above it set CTL, the daemon's control script.
case "$1" in
start|stop|restart|status)
	"$CTL" "$1"
	;;
*)
	echo "Usage: $0 {start|stop|restart|status}"
	exit 1
	;;
esac
